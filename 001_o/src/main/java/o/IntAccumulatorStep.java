/*
 * Folds a stream of int values into one int, starting from a fixed initial value. reset restores
 * the initial value, and read(int) combines each input into the running value with the
 * PinOperation. write() returns the result boxed, and write(ReductionStep) merges another step's
 * partial result the same way, so results from split work can be joined.
 */
package o;

import java.util.Objects;

final class IntAccumulatorStep implements ReductionStep, BackgroundThread
{
    private PinOperation combiner;
    private int initial;
    private int value;
    
    IntAccumulatorStep(final int initial, final PinOperation combiner) {
        this.initial = initial;
        this.combiner = combiner;
    }
    
    @Override
    public final void reset(final long n) {
        this.value = this.initial;
    }
    
    @Override
    public final void acceptLong(final long n) {
        // Only int input is accepted; long and double values go to StepSupport's reject methods.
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
        this.value = this.combiner.combine(this.value, n);
    }
    
    @Override
    public final Object write() {
        return this.value;
    }
    
    @Override
    public final void write(final ReductionStep other) {
        // Merging needs the other step to be an IntAccumulatorStep; any other type fails this cast
        // with a ClassCastException.
        final int value = ((IntAccumulatorStep)other).value;
        this.value = this.combiner.combine(this.value, value);
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
