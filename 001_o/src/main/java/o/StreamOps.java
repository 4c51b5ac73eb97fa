/*
 * One stateless class implements several stream function interfaces, so each of its six identical
 * shared instances can act as supplier, mapper, predicate, merger or combiner. Each method casts
 * its arguments to the type it expects and throws ClassCastException for anything else.
 */
package o;

import java.util.Objects;

public final class StreamOps implements ValueSupplier, PairConsumer, ObjectPredicate, IntMapper, StreamParts.Merger, LongMapper {
    public static final StreamOps VARIANT_1 = new StreamOps();
    public static final StreamOps VARIANT_2 = new StreamOps();
    public static final StreamOps VARIANT_3 = new StreamOps();
    public static final StreamOps VARIANT_4 = new StreamOps();
    public static final StreamOps VARIANT_5 = new StreamOps();
    public static final StreamOps VARIANT_6 = new StreamOps();

    @Override
    public final Object mapInt(int value) {
        return Integer.valueOf(value);
    }

    @Override
    public final Object mapLong(long size) {
        return NodeBuilders.create(size);
    }

    @Override
    public final Object get() {
        return new Accumulator();
    }

    @Override
    public final boolean test(Object item) {
        return ((FlagHolder) item).flag;
    }

    @Override
    public final Object merge(Object left, Object right) {
        return new PairHolder((StreamParts.Merger) left, (StreamParts.Merger) right);
    }

    @Override
    public final void accept(Object target, Object source) {
        // Folds the source statistics into the target. Counts and totals add, the source's sum and
        // its compensation term both go through compensated addition, and min and max combine.
        // Example: a target with count 2, min 1 and max 5 merged with a source with count 3, min 0
        // and max 4 gives count 5, min 0 and max 5.
        DoubleStats stats = (DoubleStats) target;
        DoubleStats other = (DoubleStats) source;
        stats.count += other.count;
        stats.total += other.total;
        stats.addCompensated(other.sum);
        stats.addCompensated(other.compensation);
        stats.min = Math.min(stats.min, other.min);
        stats.max = Math.max(stats.max, other.max);
    }

    @Override
    public final ObjectPredicate and(ObjectPredicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 0);
    }

    @Override
    public final ObjectPredicate negate() {
        return new NegatedPredicate(this, 0);
    }

    @Override
    public final ObjectPredicate or(ObjectPredicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 1);
    }
}
