/*
 * Collects object inputs into a mutable container held in the inherited read field. reset gets a
 * fresh container from the OpenSDK, and the first ValueAccumulator adds each object to it in
 * place. write(ReductionStep) folds another step's container into this one with the second
 * accumulator, so read keeps the same container. Int, long and double inputs are turned away
 * through StepSupport.
 */
package o;

import java.util.Objects;

final class PairCombinerStep extends ReductionHolder implements ReductionStep
{
    private ValueAccumulator algorithms;
    private ValueAccumulator secondAlgorithms;
    private OpenSDK sdk;
    
    PairCombinerStep(final OpenSDK sdk, final ValueAccumulator algorithms, final ValueAccumulator secondAlgorithms) {
        this.sdk = sdk;
        this.algorithms = algorithms;
        this.secondAlgorithms = secondAlgorithms;
    }
    
    @Override
    public final void reset(final long n) {
        this.read = this.sdk.write();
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
        this.algorithms.write(this.read, o);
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
        // Nothing is reassigned here, so the second accumulator has to change this step's
        // container in place for the merge to take effect.
        this.secondAlgorithms.write(this.read, ((ReductionHolder)((PairCombinerStep)other)).read);
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
