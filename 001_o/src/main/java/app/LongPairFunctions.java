/*
 * Stateless helpers for a reduction over a pair of long totals: a Long array factory, a zeroed
 * long[2] supplier and an element-wise merge.
 */
package app;

import o.ArrayGenerator;
import o.OpenSDK;
import o.PairConsumer;

public final class LongPairFunctions implements ArrayGenerator, PairConsumer, OpenSDK {
    public static final LongPairFunctions INSTANCE_A = new LongPairFunctions();
    public static final LongPairFunctions INSTANCE_B = new LongPairFunctions();
    public static final LongPairFunctions INSTANCE_C = new LongPairFunctions();

    @Override
    public final Object newArray(int size) {
        return new Long[size];
    }

    @Override
    public final void accept(Object target, Object other) {
        long[] totals = (long[]) target;
        long[] otherTotals = (long[]) other;
        // Both slots add into target: [2, 10] merged with [3, 5] becomes [5, 15]; other is left
        // unchanged.
        totals[0] = totals[0] + otherTotals[0];
        totals[1] = totals[1] + otherTotals[1];
    }

    @Override
    public final Object get() {
        return new long[2];
    }
}
