/*
 * An IntSpliterator over a slice of another IntSpliterator: PrimitiveSliceSource holds the slice
 * bounds and current range, while this class supplies the int-specific parts.
 */
package app;

import o.EmptySpliteratorBase;
import o.IntSpliterator;
import o.PrimitiveSliceSource;

final class IntSlicedSource extends PrimitiveSliceSource<IntSpliterator> implements IntSpliterator {
    IntSlicedSource(IntSpliterator source, long sliceStart, long sliceEnd) {
        super(source, sliceStart, sliceEnd);
    }

    private IntSlicedSource(IntSpliterator source, long sliceStart, long sliceEnd, long start, long end) {
        super(source, sliceStart, sliceEnd, start, end);
    }

    @Override
    public final void forEachRemaining(CompatConsumer action) {
        // Boxed-consumer traversal is routed through the shared int helpers in
        // EmptySpliteratorBase.
        EmptySpliteratorBase.forEachBoxedInt(this, action);
    }

    @Override
    public final boolean tryAdvance(CompatConsumer action) {
        return EmptySpliteratorBase.tryAdvanceBoxedInt(this, action);
    }

    @Override
    protected final Object emptyConsumer() {
        // The shared NoOpIntSink, which ignores every value.
        return NoOpIntSink.INSTANCE;
    }

    @Override
    protected final ElementSpliterator split(ElementSpliterator source, long sliceStart, long sliceEnd, long start, long end) {
        IntSpliterator intSource = (IntSpliterator) source;
        return new IntSlicedSource(intSource, sliceStart, sliceEnd, start, end);
    }
}
