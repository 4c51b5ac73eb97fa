package o;

/**
 * The flags of a stream and of its operations (the bundled stream library's stream-op flags). Each
 * flag takes two bits at twice its position: {@link #setBits} says the property holds,
 * {@link #clearBits} that it does not, and {@link #mask} covers both. The low bits of the stream
 * flags are the spliterator characteristics of the same name (1 distinct, 4 sorted, 16 ordered,
 * 64 sized).
 */
public enum OpFlag {
    DISTINCT(0),
    SORTED(1),
    ORDERED(2),
    /** An operation can clear the size but not set it. */
    SIZED(3),
    /** Only operations set it: they may stop before the last element. */
    SHORT_CIRCUIT(12);

    public static final int IS_DISTINCT = DISTINCT.setBits;
    public static final int NOT_DISTINCT = DISTINCT.clearBits;
    public static final int IS_SORTED = SORTED.setBits;
    public static final int NOT_SORTED = SORTED.clearBits;
    public static final int IS_ORDERED = ORDERED.setBits;
    public static final int NOT_ORDERED = ORDERED.clearBits;
    public static final int IS_SIZED = SIZED.setBits;
    public static final int NOT_SIZED = SIZED.clearBits;
    public static final int IS_SHORT_CIRCUIT = SHORT_CIRCUIT.setBits;

    /** The flags a spliterator or a stream source can have: the set bits of the first four. */
    public static final int STREAM_MASK = IS_DISTINCT | IS_SORTED | IS_ORDERED | IS_SIZED;
    /** The flags an intermediate operation can set or clear. */
    public static final int OP_MASK = DISTINCT.mask | SORTED.mask | ORDERED.mask | NOT_SIZED
            | IS_SHORT_CIRCUIT;
    /** The flags a terminal operation can have: it may ignore the order or stop early. */
    public static final int TERMINAL_OP_MASK = NOT_ORDERED | IS_SHORT_CIRCUIT;
    static final int FLAG_MASK = DISTINCT.mask | SORTED.mask | ORDERED.mask | SIZED.mask
            | SHORT_CIRCUIT.mask;
    static final int FLAG_MASK_IS = STREAM_MASK;
    static final int FLAG_MASK_NOT = STREAM_MASK << 1;
    /** The combined flags before the source: every stream property both set and cleared. */
    static final int INITIAL_OPS_VALUE = FLAG_MASK_IS | FLAG_MASK_NOT;

    public final int setBits;
    public final int clearBits;
    public final int mask;

    OpFlag(int position) {
        int shift = position * 2;
        this.setBits = 1 << shift;
        this.clearBits = 2 << shift;
        this.mask = 3 << shift;
    }

    /** Whether {@code flags} say this property holds. */
    public boolean isKnown(int flags) {
        return (flags & mask) == setBits;
    }

    /** Whether {@code flags} say this property no longer holds. */
    public boolean isCleared(int flags) {
        return (flags & mask) == clearBits;
    }

    /**
     * The combined flags after a stage whose own flags are {@code newFlags}: a flag it sets or
     * clears replaces the earlier state, the others are kept.
     */
    static int combineOpFlags(int newFlags, int previousCombined) {
        return (previousCombined & maskFor(newFlags)) | newFlags;
    }

    private static int maskFor(int flags) {
        if (flags == 0) {
            return FLAG_MASK;
        }
        return ~(flags | ((FLAG_MASK_IS & flags) << 1) | ((FLAG_MASK_NOT & flags) >> 1));
    }

    /** The properties that combined flags say hold, as stream flags. */
    static int toStreamFlags(int combinedFlags) {
        return ((~combinedFlags) >> 1) & FLAG_MASK_IS & combinedFlags;
    }

    /** The stream flags of a spliterator's characteristics; a source sorted by a comparator is not. */
    static int fromCharacteristics(app.ElementSpliterator spliterator) {
        int characteristics = spliterator.characteristics();
        if ((characteristics & IS_SORTED) != 0 && spliterator.getComparator() != null) {
            return characteristics & STREAM_MASK & ~IS_SORTED;
        }
        return characteristics & STREAM_MASK;
    }
}
