package o;

import java.util.Objects;

/**
 * Value starts at 0 until reset copies initial into it. isEmpty is always false, so a result
 * exists even with no input.
 */
final class LongCell implements ResultContainer, LongSink {
    private LongCombiner combiner;
    private long initial;
    private long value;

    @Override
    public final boolean isEmpty() {
        return false;
    }

    LongCell(long initial, LongCombiner combiner) {
        this.initial = initial;
        this.combiner = combiner;
    }

    @Override
    public final void mergeValue(long l) {
        this.value = this.combiner.combine(this.value, l);
    }

    @Override
    public final ElementSink wrap(ElementSink downstream) {
        Objects.requireNonNull(downstream);
        return new ChainedSink(this, downstream, 2);
    }

    @Override
    public final void setDouble(double d) {
        SinkDefaults.doubleUnsupported();
        throw null;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void merge(ResultContainer other) {
        // Assumes other is a LongCell; any other type throws ClassCastException.
        long otherValue = ((LongCell) other).value;
        this.value = this.combiner.combine(this.value, otherValue);
    }

    @Override
    public final void set(Object obj) {
        SinkDefaults.acceptBoxed(this, (Long) obj);
    }

    @Override
    public final void setIndex(int i) {
        SinkDefaults.intUnsupported();
        throw null;
    }

    @Override
    public final Object get() {
        return Long.valueOf(this.value);
    }

    /**
     * The argument is ignored; each reset starts over from initial.
     */
    @Override
    public final void reset(long l) {
        this.value = this.initial;
    }
}
