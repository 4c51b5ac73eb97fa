/*
 * The state being reduced lives in the inherited read field. reset replaces it with a fresh object
 * from the supplier, acceptLong folds each value into it with the accumulator, and write joins
 * another subscriber's state into this one with the combiner. reset must therefore run before any
 * value arrives. Boxed Longs go through StepSupport, while int and double input is rejected.
 */
package common;

import java.util.Objects;
import o.BinaryFunction;
import o.ChainedStep;
import o.DownstreamStep;
import o.ObjLongAccumulator;
import o.OpenSDK;
import o.ReductionHolder;
import o.ReductionStep;
import o.StepSupport;

/**
 * Reduces long values into a mutable state created by a supplier.
 */
final class SourceSubscriber extends ReductionHolder implements ReductionStep {
    private OpenSDK supplier = null;
    private BinaryFunction combiner = null;
    private ObjLongAccumulator accumulator = null;

    @Override
    public final void acceptObject(Object obj) {
        StepSupport.acceptBoxed(this, (Long) obj);
    }

    @Override
    public final void write(ReductionStep other) {
        // The other step must also be a SourceSubscriber, or the cast throws; the combiner's
        // result replaces this step's state.
        SourceSubscriber sourceSubscriber = (SourceSubscriber) other;
        super.read = this.combiner.apply(super.read, sourceSubscriber.read);
    }

    @Override
    public final DownstreamStep chain(DownstreamStep other) {
        Objects.requireNonNull(other);
        // Chains this step in front of other; a null other throws NullPointerException.
        return new ChainedStep(this, other, 2);
    }

    @Override
    public final void acceptLong(long j) {
        // super.read is never reassigned here, so the accumulator has to change the state object
        // itself.
        this.accumulator.accept(super.read, j);
    }

    @Override
    public final void read(int i) {
        // the helper always throws
        StepSupport.rejectInt();
        throw null;
    }

    SourceSubscriber(OpenSDK supplier, ObjLongAccumulator accumulator, BinaryFunction combiner) {
        this.supplier = supplier;
        this.accumulator = accumulator;
        this.combiner = combiner;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void reset(long j) {
        // The size hint is ignored; each reset discards the previous state.
        super.read = this.supplier.get();
    }

    @Override
    public final boolean isCancelled() {
        // Never cancels, so every value is consumed.
        return false;
    }

    @Override
    public final void acceptDouble(double d) {
        // the helper always throws
        StepSupport.rejectDouble();
        throw null;
    }
}
