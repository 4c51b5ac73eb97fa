/*
 * Reduces object inputs to an optional result with no starting value. skipNext stays true after
 * reset until the first object arrives, and while it is true write() returns an empty
 * OptionalValue. write(ReductionStep) merges another step only when that step has received input.
 */
package o;

import java.util.Objects;

final class SkippableValueStep implements ReductionStep
{
    private BinaryFunction combiner;
    private boolean skipNext;
    private Object value;
    
    SkippableValueStep(final BinaryFunction combiner) {
        this.combiner = combiner;
    }
    
    @Override
    public final void reset(final long n) {
        this.skipNext = true;
        // Clearing value drops the reference to the previous run's result.
        this.value = null;
    }
    
    @Override
    public final void acceptLong(final long n) {
        StepSupport.rejectLong();
        throw null;
    }
    
    @Override
    public final void acceptDouble(final double n) {
        StepSupport.rejectDouble();
        throw null;
    }
    
    // The first value after a reset is taken as is; later ones are combined into it.
    @Override
    public final void acceptObject(Object o) {
        if (this.skipNext) {
            this.skipNext = false;
        }
        else {
            // For inputs a, b, c the stored value becomes a, then combiner(a, b), then
            // combiner(combiner(a, b), c).
            o = this.combiner.apply(this.value, o);
        }
        this.value = o;
    }
    
    @Override
    public final void finish() {
    }
    
    @Override
    public final boolean isCancelled() {
        return false;
    }
    
    @Override
    public final void read(final int n) {
        StepSupport.rejectInt();
        throw null;
    }
    
    @Override
    public final Object write() {
        Object o;
        if (this.skipNext) {
            o = OptionalValue.empty();
        }
        else {
            o = OptionalValue.read(this.value);
        }
        return o;
    }
    
    @Override
    public final void write(final ReductionStep other) {
        final SkippableValueStep skippableValueStep = (SkippableValueStep)other;
        if (!skippableValueStep.skipNext) {
            // The other step's value is fed through acceptObject, so if this step is still empty
            // it takes that value unchanged.
            this.acceptObject(skippableValueStep.value);
        }
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
