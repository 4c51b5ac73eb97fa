package o;

import java.util.Objects;

/**
 * Folds objects into a value that restarts from a fixed initial object.
 */
final class SharpnessStep extends ValueHolder implements ReductionStep
{
    private ApduMessage combiner;
    private FunctionTypes.BinaryCombiner factory;
    private Object initial;
    
    SharpnessStep(final Object o, final ApduMessage combiner, final FunctionTypes.BinaryCombiner factory) {
        this.initial = o;
        this.combiner = combiner;
        this.factory = factory;
    }
    
    @Override
    public final void reset(final long n) {
        // The size hint is ignored; every run starts again from the same initial object.
        this.read = this.initial;
    }
    
    @Override
    public final void acceptLong(final long n) {
        StepSupport.rejectLong();
        // Only objects are accepted; if the reject call returns, this throw still ends the call.
        throw null;
    }
    
    @Override
    public final void acceptDouble(final double n) {
        StepSupport.rejectDouble();
        throw null;
    }
    
    @Override
    public final void acceptObject(final Object o) {
        this.read = this.combiner.merge(this.read, o);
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
    public final void write(final ReductionStep other) {
        // Partial results can only be merged with another SharpnessStep, or the cast fails.
        final ValueHolder holder = (SharpnessStep)other;
        this.read = this.factory.combine(this.read, holder.read);
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
