package o;

/**
 * The sink of a slice stage ({@link SourceModelList}, the bundled stream library's skip and limit):
 * it drops the first {@code offset} elements, passes on at most {@code length} more (all when the
 * length is negative) and then wants no more.
 */
final class SliceLink extends SourceChange {
    private long toSkip;
    private long remaining;

    SliceLink(SourceModelList stage, ChainLink downstream) {
        super(downstream);
        this.toSkip = stage.offset;
        this.remaining = stage.length >= 0 ? stage.length : Long.MAX_VALUE;
    }

    /** The next stage is told the slice's size when the input's size is known, else -1. */
    @Override
    public void begin(long size) {
        downstream.begin(size >= 0 ? Math.max(-1, Math.min(size - toSkip, remaining)) : -1);
    }

    @Override
    public void accept(Object value) {
        if (toSkip == 0) {
            if (remaining > 0) {
                remaining--;
                downstream.accept(value);
            }
        } else {
            toSkip--;
        }
    }

    @Override
    public boolean markFlag() {
        return remaining == 0 || downstream.markFlag();
    }
}
