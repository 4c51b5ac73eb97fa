/*
 * Folds a series of long values into one running result with a LongCombiner, and can merge another
 * cell's partial result into its own, so several cells can each reduce part of the input and then
 * be combined.
 */
package o;

import java.util.Objects;

/**
 * Value starts at 0 until reset copies initial into it. isCancelled is always false, so a result
 * exists even with no input.
 */
final class LongCell implements ReductionStep {
    private LongCombiner combiner;
    private long initial;
    private long value;

    @Override
    public final boolean isCancelled() {
        return false;
    }

    LongCell(long initial, LongCombiner combiner) {
        this.initial = initial;
        this.combiner = combiner;
    }

    @Override
    public final void acceptLong(long l) {
        // The running result is always the combiner's first argument and the new value its second.
        this.value = this.combiner.combine(this.value, l);
    }

    @Override
    public final DownstreamStep chain(DownstreamStep downstream) {
        Objects.requireNonNull(downstream);
        return new ChainedStep(this, downstream, 2);
    }

    @Override
    public final void acceptDouble(double d) {
        StepSupport.rejectDouble();
        throw null;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void write(ReductionStep other) {
        // The cast requires other to be a LongCell; any other step throws ClassCastException.
        long otherValue = ((LongCell) other).value;
        this.value = this.combiner.combine(this.value, otherValue);
    }

    @Override
    public final void acceptObject(Object obj) {
        // An object that is not a Long fails the cast with ClassCastException before StepSupport
        // is called.
        StepSupport.acceptBoxed(this, (Long) obj);
    }

    @Override
    public final void read(int i) {
        StepSupport.rejectInt();
        throw null;
    }

    @Override
    public final Object write() {
        return Long.valueOf(this.value);
    }

    @Override
    public final void reset(long l) {
        // The argument is ignored; each reset returns the value to initial and drops anything
        // accumulated before it.
        this.value = this.initial;
    }
}
