/*
 * Callback object serving as an Object-array factory, a merger that folds one
 * SdpCreationParamBuilder's count, sum, min and max into another, and a supplier of a fresh
 * three-slot double array; the three shared instances carry no state and act identically.
 */
package o;

public final class TallyMerger implements ArrayGenerator, PairConsumer, ValueSupplier {
    public static final TallyMerger PRIMARY = new TallyMerger();
    public static final TallyMerger SECONDARY = new TallyMerger();
    public static final TallyMerger TERTIARY = new TallyMerger();

    @Override // o.ArrayGenerator
    public final Object newArray(int i) {
        return new Object[i];
    }

    @Override // o.PairConsumer
    public final void accept(Object obj, Object obj2) {
        SdpCreationParamBuilder tally = (SdpCreationParamBuilder) obj;
        SdpCreationParamBuilder tally2 = (SdpCreationParamBuilder) obj2;
        // The merge updates the first argument in place and leaves the second unchanged.
        tally.count += tally2.count;
        tally.sum += tally2.sum;
        // Extremes keep the wider range, e.g. mins 2 and 5 with maxes 7 and 9 give min 2 and max
        // 9.
        tally.min = Math.min(tally.min, tally2.min);
        tally.max = Math.max(tally.max, tally2.max);
    }

    @Override // o.ValueSupplier
    public final Object get() {
        return new double[3];
    }
}
