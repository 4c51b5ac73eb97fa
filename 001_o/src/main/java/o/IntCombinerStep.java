/*
 * Reduces int inputs into a mutable container held in the inherited read field. reset gets a fresh
 * container from the OpenSDK, and read(int) has the IntAccumulator add each value to that
 * container in place. write(ReductionStep) joins another step's container through the
 * BinaryFunction, and the function's return value replaces this step's container. Only int input,
 * or boxed Integer input, is accepted.
 */
package o;

import java.util.Objects;

final class IntCombinerStep extends ReductionHolder implements ReductionStep, BackgroundThread
{
    private IntAccumulator combiner;
    private BinaryFunction parcelizer;
    private OpenSDK sdk;
    
    IntCombinerStep(final OpenSDK sdk, final IntAccumulator combiner, final BinaryFunction parcelizer) {
        this.sdk = sdk;
        this.combiner = combiner;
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
        StepSupport.acceptBoxedInt(this, (Integer)o);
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
        // The accumulator changes the container in place, so read keeps pointing at the same
        // container.
        this.combiner.write(this.read, n);
    }
    
    @Override
    public final void write(final ReductionStep other) {
        this.read = this.parcelizer.apply(this.read, ((ReductionHolder)((IntCombinerStep)other)).read);
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
