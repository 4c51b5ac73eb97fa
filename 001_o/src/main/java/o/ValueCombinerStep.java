/*
 * Collects object inputs into a mutable container held in the inherited read field. reset gets a
 * fresh container from the OpenSDK, and the ValueAccumulator adds each object to it in place.
 * write(ReductionStep) joins another ValueCombinerStep's container through the BinaryFunction, and
 * the result becomes this step's container. Int, long and double inputs are turned away through
 * StepSupport.
 */
package o;

import java.util.Objects;

final class ValueCombinerStep extends ReductionHolder implements ReductionStep
{
    private ValueAccumulator algorithms;
    private BinaryFunction parcelizer;
    private OpenSDK sdk;
    
    ValueCombinerStep(final OpenSDK sdk, final ValueAccumulator algorithms, final BinaryFunction parcelizer) {
        this.sdk = sdk;
        this.algorithms = algorithms;
        this.parcelizer = parcelizer;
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
        // The merge result replaces read, so the function may return either container or a new
        // one.
        this.read = this.parcelizer.apply(this.read, ((ReductionHolder)((ValueCombinerStep)other)).read);
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
