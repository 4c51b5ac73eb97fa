/*
 * Fourteen stateless instances of one class that implements many stream helper interfaces. Having
 * no state, every instance behaves alike, and which method runs depends only on the interface type
 * the caller holds. The methods cover array creation, count-and-sum accumulators, min and max, a
 * constant-one mapper, a flag test, segment building and joining, and a discarding consumer.
 */
package o;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class StreamLambdas implements ArrayGenerator, ObjDoubleAccumulator, ObjIntAccumulator, ObjLongAccumulator, DoubleCombiner, ValuePredicate, LongCombiner, ValueCombiner, LongMapper, IntCombiner, Segment.Part, ValueSupplier, PairConsumer, ValueConsumer {
    public static final StreamLambdas DOUBLE_ARRAY = new StreamLambdas();
    public static final StreamLambdas INT_MAX = new StreamLambdas();
    public static final StreamLambdas LONG_AVERAGE = new StreamLambdas();
    public static final StreamLambdas INT_AVERAGE = new StreamLambdas();
    public static final StreamLambdas SET_ADD = new StreamLambdas();
    public static final StreamLambdas DOUBLE_MIN = new StreamLambdas();
    public static final StreamLambdas IS_FLAGGED = new StreamLambdas();
    public static final StreamLambdas DOUBLE_SUM = new StreamLambdas();
    public static final StreamLambdas COUNT = new StreamLambdas();
    public static final StreamLambdas LONG_MAX = new StreamLambdas();
    public static final StreamLambdas JOIN = new StreamLambdas();
    public static final StreamLambdas SEGMENT_BUILDER = new StreamLambdas();
    public static final StreamLambdas NEW_CONTAINER = new StreamLambdas();
    public static final StreamLambdas NO_OP = new StreamLambdas();

    /**
     * Duplicates are ignored and insertion order is kept; a set of any other type throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object set, Object element) {
        ((LinkedHashSet) set).add(element);
    }

    /**
     * Returns a boxed array filled with nulls.
     */
    @Override
    public final Object create(int size) {
        int token = DoubleStreamState.token;
        return new Double[size];
    }

    /**
     * Slot 2 counts values and slot 3 keeps a plain sum, so after 1.5 and 2.5 they hold 2.0 and
     * 4.0.
     */
    @Override
    public final void accept(Object state, double d) {
        double[] sums = (double[]) state;
        int token = DoubleStreamState.token;
        sums[2] = sums[2] + 1.0d;
        DoubleSums.add(sums, d);
        sums[3] = sums[3] + d;
    }

    /**
     * The result is NaN if either input is NaN, and -0.0 ranks below 0.0.
     */
    @Override
    public final double apply(double d, double d2) {
        return Math.min(d, d2);
    }

    /**
     * Slot 0 counts and slot 1 sums in long, so 2147483647 plus 1 gives 2147483648 without int
     * overflow.
     */
    @Override
    public final void accept(Object state, int i) {
        long[] totals = (long[]) state;
        int token = IntStreamState.token;
        totals[0] = totals[0] + 1L;
        totals[1] = totals[1] + ((long) i);
    }

    @Override
    public final int apply(int i, int i2) {
        return Math.max(i, i2);
    }

    /**
     * Same layout as the int version; here the long sum wraps silently on overflow.
     */
    @Override
    public final void accept(Object state, long j) {
        long[] totals = (long[]) state;
        int token = LongStreamState.token;
        totals[0] = totals[0] + 1L;
        totals[1] = totals[1] + j;
    }

    @Override
    public final long apply(long j, long j2) {
        return Math.max(j, j2);
    }

    /**
     * Each call returns a new container, so separate runs never share one.
     */
    @Override
    public final Object get() {
        return new ResultContainer();
    }

    /**
     * Every element maps to 1, so summing the results yields the element count.
     */
    @Override
    public final long applyAsLong(Object value) {
        int token = CountState.token;
        return 1L;
    }

    @Override
    public final boolean test(Object value) {
        return ((FlagValue) value).enabled;
    }

    @Override
    public final Object apply(long size) {
        return SegmentBuilders.forSize(size);
    }

    // Discards the value.
    @Override
    public final void accept(Object value) {
    }

    /**
     * requireNonNull makes a null argument fail here rather than during testing; or passes tag 1
     * instead of 0.
     */
    @Override
    public final ValuePredicate and(ValuePredicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 0);
    }

    @Override
    public final ValueConsumer andThen(ValueConsumer after) {
        Objects.requireNonNull(after);
        return new ChainedConsumer(this, after, 2);
    }

    @Override
    public final ValuePredicate negate() {
        return new NegatedPredicate(this, 0);
    }

    @Override
    public final ValuePredicate or(ValuePredicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 1);
    }

    /**
     * Both arguments are cast to Segment.Part, so any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object left, Object right) {
        return new JoinedSegment((Segment.Part) left, (Segment.Part) right);
    }
}
