/*
 * Long-element spliterator built on PrimitiveSliceSource, passing the sliceStart/sliceEnd and
 * start/end bounds to it. Splitting yields new LevelNode instances, and the consumer-based
 * traversal methods delegate to SpliteratorHelper.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;

final class LevelNode extends PrimitiveSliceSource<LongSpliterator> implements LongSpliterator {
    private LevelNode(LongSpliterator source, long sliceStart, long sliceEnd, long start, long end) {
        super(source, sliceStart, sliceEnd, start, end);
    }

    @Override
    protected final ElementSpliterator split(ElementSpliterator source, long sliceStart, long sliceEnd, long start, long end) {
        // The source must be a LongSpliterator, or the cast throws ClassCastException.
        LongSpliterator longSource = (LongSpliterator) source;
        return new LevelNode(longSource, sliceStart, sliceEnd, start, end);
    }

    @Override
    protected final Object emptyConsumer() {
        return NoOpLongAcceptor.INSTANCE;
    }

    @Override
    public final void forEachRemaining(CompatConsumer consumer) {
        SpliteratorHelper.forEachRemaining(this, consumer);
    }

    @Override
    public final boolean tryAdvance(CompatConsumer consumer) {
        return SpliteratorHelper.tryAdvance(this, consumer);
    }

    /**
     * The three-argument constructor is the one other classes can call; the five-argument one is
     * private and used only by split for child pieces.
     */
    LevelNode(LongSpliterator source, long sliceStart, long sliceEnd) {
        super(source, sliceStart, sliceEnd);
    }
}
