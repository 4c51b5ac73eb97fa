/*
 * Reduces int inputs to an optional result with no starting value. The first int after reset is
 * stored as is, and later ones are combined into it with the PinOperation. write() returns an
 * empty OptionalValue while nothing has arrived, otherwise the value.
 */
package o;

import java.util.Objects;

final class SkippableIntStep implements ReductionStep, BackgroundThread
{
    private PinOperation combiner;
    /**
     * True from reset until the first value arrives; while it is true, value holds no input.
     */
    private boolean skipNext;
    private int value;
    
    SkippableIntStep(final PinOperation combiner) {
        this.combiner = combiner;
    }
    
    @Override
    public final void reset(final long n) {
        this.skipNext = true;
        this.value = 0;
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
    
    // The first value after a reset is taken as is; later ones are combined into it.
    @Override
    public final void read(int value) {
        if (this.skipNext) {
            this.skipNext = false;
        }
        else {
            // For inputs 5 then 2, the first call stores 5 and the second stores combine(5, 2).
            value = this.combiner.combine(this.value, value);
        }
        this.value = value;
    }
    
    @Override
    public final Object write() {
        Object read;
        if (this.skipNext) {
            read = OptionalValue.empty();
        }
        else {
            read = OptionalValue.read(this.value);
        }
        return read;
    }
    
    @Override
    public final void write(final ReductionStep other) {
        final SkippableIntStep skippableIntStep = (SkippableIntStep)other;
        // An empty other step is skipped. Otherwise its value goes through read, so merging into
        // an empty step simply copies that value.
        if (!skippableIntStep.skipNext) {
            this.read(skippableIntStep.value);
        }
    }
    
    @Override
    public final DownstreamStep chain(final DownstreamStep next) {
        Objects.requireNonNull(next);
        return new ChainedStep(this, next, 2);
    }
}
