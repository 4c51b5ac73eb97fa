package o;

public final class TallyMerger implements ArrayCreator, Combiner, DefaultValueProvider {
    public static final TallyMerger PRIMARY = new TallyMerger();
    public static final TallyMerger SECONDARY = new TallyMerger();
    public static final TallyMerger TERTIARY = new TallyMerger();

    @Override // o.ArrayCreator
    public final Object createArray(int i) {
        int length = ArrayDefaults.length;
        return new Object[i];
    }

    @Override // o.Combiner
    public final void combine(Object obj, Object obj2) {
        // Folds the second tally into the first in place; only the first is modified.
        Tally tally = (Tally) obj;
        Tally tally2 = (Tally) obj2;
        tally.count += tally2.count;
        tally.sum += tally2.sum;
        tally.minValue = Math.min(tally.minValue, tally2.minValue);
        tally.maxValue = Math.max(tally.maxValue, tally2.maxValue);
    }

    @Override // o.DefaultValueProvider
    public final Object createDefault() {
        int size = ArrayCreatorDefaults.size;
        // The default is a three-slot double array with every slot at 0.0.
        return new double[3];
    }
}
