/*
 * Spliterator over double values that holds one element at a time in a field: accept stores it and
 * applyTo pushes it to a DoubleSink. Boxed traversal through a CompatConsumer goes to shared
 * helpers, each task gets a DoubleChunkBuffer created with 128, and wrap builds a child over a new
 * level with this instance as its parent.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import internal.DoubleChunkBuffer;
import internal.PrimitiveBufferBase;

final class NoSignalTime extends BaseSpliterator implements DoubleSpliterator, DoubleSink {
    private double value;

    /**
     * The target must implement DoubleSink, or the cast throws ClassCastException.
     */
    @Override
    protected final void applyTo(Object target) {
        ((DoubleSink) target).accept(this.value);
    }

    @Override
    protected final PrimitiveBufferBase createTask() {
        return new DoubleChunkBuffer(128);
    }

    @Override
    protected final ElementSpliterator wrap(ElementSpliterator level) {
        // The level must be a DoubleSpliterator. This instance becomes the parent of the new one.
        return new NoSignalTime((DoubleSpliterator) level, this);
    }

    NoSignalTime(DoubleSpliterator source, long start, long end) {
        super(source, start, end);
    }

    private NoSignalTime(DoubleSpliterator source, NoSignalTime parent) {
        super(source, parent);
    }

    @Override
    public final void forEachRemaining(CompatConsumer action) {
        EmptySpliteratorBase.forEachBoxedDouble(this, action);
    }

    @Override
    public final void accept(double d) {
        // Overwrites the previous value, so applyTo always pushes the most recently accepted
        // double.
        this.value = d;
    }

    @Override
    public final boolean tryAdvance(CompatConsumer action) {
        return EmptySpliteratorBase.tryAdvanceBoxedDouble(this, action);
    }
}
