/*
 * Folds object inputs into one value, starting from a fixed initial object. reset puts the initial
 * object back in the inherited read field, and each input replaces read with combiner(read,
 * input). write(ReductionStep) joins another SharpnessStep's result using the factory function.
 * Int, long and double inputs are turned away through StepSupport.
 */
package o;

import java.util.Objects;

final class SharpnessStep extends ReductionHolder implements ReductionStep
{
    private BinaryFunction combiner;
    private BinaryFunction factory;
    private Object initial;
    
    SharpnessStep(final Object o, final BinaryFunction combiner, final BinaryFunction factory) {
        this.initial = o;
        this.combiner = combiner;
        this.factory = factory;
    }
    
    @Override
    public final void reset(final long n) {
        // The same initial object is put back on every reset, so a combiner that changed it in
        // place would carry state from one run into the next.
        this.read = this.initial;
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
    
    @Override
    public final void acceptObject(final Object o) {
        this.read = this.combiner.apply(this.read, o);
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
        final ReductionHolder holder = (SharpnessStep)other;
        this.read = this.factory.apply(this.read, holder.read);
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
