package common;

import java.util.Objects;

/**
 * Reduces long values into a mutable state created by a supplier.
 */
final class SourceSubscriber extends ResultBox implements CombiningSink, InternalPictureHelper {
    private OpenSDK supplier = null;
    private Functions.Combiner combiner = null;
    private StateLongConsumer accumulator = null;

    @Override
    public final void accept(Object obj) {
        // The argument must be a Long; any other type throws ClassCastException at the cast.
        SinkSupport.acceptBoxed(this, (Long) obj);
    }

    @Override
    public final void combine(CombiningSink other) {
        SourceSubscriber sourceSubscriber = (SourceSubscriber) other;
        // Both states merge into this one; other must also be a SourceSubscriber, or the cast
        // throws.
        super.state = this.combiner.apply(super.state, sourceSubscriber.state);
    }

    @Override
    public final LongAction andThen(LongAction other) {
        Objects.requireNonNull(other);
        return new CombinedActions(this, other, 2);
    }

    @Override
    public final void accept(long j) {
        // Mutates the state created by begin, so begin must run first.
        this.accumulator.accept(super.state, j);
    }

    @Override
    public final void accept(int i) {
        // the helper always throws
        SinkSupport.rejectInt();
        throw null;
    }

    SourceSubscriber(OpenSDK supplier, StateLongConsumer accumulator, Functions.Combiner combiner) {
        this.supplier = supplier;
        this.accumulator = accumulator;
        this.combiner = combiner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void begin(long j) {
        // Each run starts from a fresh supplier state; the size hint j is ignored.
        super.state = this.supplier.get();
    }

    @Override
    public final boolean isCancelled() {
        // Never cancels, so every element is consumed.
        return false;
    }

    @Override
    public final void accept(double d) {
        // the helper always throws
        SinkSupport.rejectDouble();
        throw null;
    }
}
