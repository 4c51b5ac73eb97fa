package app;

/**
 * The three instances behave identically; each serves as array generator, pair adder and holder
 * factory.
 */
public final class LongPairFunctions implements ArrayGenerator, PairCombiner, InstanceFactory {
    public static final LongPairFunctions INSTANCE_A = new LongPairFunctions();
    public static final LongPairFunctions INSTANCE_B = new LongPairFunctions();
    public static final LongPairFunctions INSTANCE_C = new LongPairFunctions();

    /**
     * Returns a boxed Integer array whose elements all start as null.
     */
    @Override
    public final Object newArray(int size) {
        // reads the static field; the value is unused
        int marker = LongArrayMarker.value;
        return new Long[size];
    }

    @Override
    public final void combine(Object target, Object other) {
        // Both arrays need at least two slots; long addition wraps silently on overflow.
        long[] totals = (long[]) target;
        long[] otherTotals = (long[]) other;
        // reads the static field; the value is unused
        int marker = LongPairMarker.value;
        totals[0] = totals[0] + otherTotals[0];
        totals[1] = totals[1] + otherTotals[1];
    }

    @Override
    public final Object create() {
        return new LongPairHolder();
    }
}
