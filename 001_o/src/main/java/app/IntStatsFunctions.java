/*
 * Stateless helpers for an IntStats reduction: an Integer array factory, a supplier of fresh
 * IntStats, and a merge of one IntStats into another; the three instances behave alike.
 */
package app;

import o.ArrayGenerator;
import o.OpenSDK;
import o.PairConsumer;

public final class IntStatsFunctions implements ArrayGenerator, PairConsumer, OpenSDK {
    public static final IntStatsFunctions INSTANCE_A = new IntStatsFunctions();
    public static final IntStatsFunctions INSTANCE_B = new IntStatsFunctions();
    public static final IntStatsFunctions INSTANCE_C = new IntStatsFunctions();

    @Override
    public final Object newArray(int size) {
        return new Integer[size];
    }

    @Override
    public final void accept(Object target, Object other) {
        IntStats stats = (IntStats) target;
        IntStats otherStats = (IntStats) other;
        // Counts and sums add, min and max keep the extremes: {count 2, min 3, max 9} merged with
        // {count 1, min 1, max 4} becomes count 3, min 1, max 9.
        stats.count += otherStats.count;
        stats.sum += otherStats.sum;
        stats.min = Math.min(stats.min, otherStats.min);
        stats.max = Math.max(stats.max, otherStats.max);
    }

    @Override
    public final Object get() {
        return new IntStats();
    }
}
