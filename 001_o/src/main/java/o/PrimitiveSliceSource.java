package o;

import app.ElementSpliterator;
import app.IntSink;

/**
 * The slice spliterator of the bundled stream library over int, long or double values: it skips
 * the source's elements before {@code lowerBound} (handing them to {@link #emptyConsumer()}) and
 * stops at {@code upperBound}. The value consumer is an {@link IntSink}, {@link LongAcceptor} or
 * {@link DoubleSink}, as the source's kind is.
 *
 * @param <S> the kind of spliterator a split returns
 */
public abstract class PrimitiveSliceSource<S extends ElementSpliterator> extends SegmentRange {

    protected PrimitiveSliceSource(ElementSpliterator source, long lowerBound, long upperBound) {
        this(source, lowerBound, upperBound, 0, Math.min(source.estimateSize(), upperBound));
    }

    protected PrimitiveSliceSource(ElementSpliterator source, long lowerBound, long upperBound, long position, long limit) {
        super(source, lowerBound, upperBound, position, limit);
    }

    /** A consumer of this kind of value that drops what it gets, for the skipped elements. */
    protected abstract Object emptyConsumer();

    public final boolean tryAdvanceValue(Object action) {
        if (lowerBound >= limit) {
            return false;
        }
        while (lowerBound > position) {
            SpliteratorHelper.tryAdvanceValue(source, emptyConsumer());
            position++;
        }
        if (position >= limit) {
            return false;
        }
        position++;
        return SpliteratorHelper.tryAdvanceValue(source, action);
    }

    public final void forEachRemainingValue(Object action) {
        if (lowerBound >= limit || position >= limit) {
            return;
        }
        if (position >= lowerBound && position + source.estimateSize() <= upperBound) {
            // The whole rest of the source lies inside the slice.
            SpliteratorHelper.forEachRemainingValue(source, action);
            position = limit;
            return;
        }
        while (lowerBound > position) {
            SpliteratorHelper.tryAdvanceValue(source, emptyConsumer());
            position++;
        }
        for (; position < limit; position++) {
            SpliteratorHelper.tryAdvanceValue(source, action);
        }
    }

    public final boolean tryAdvance(IntSink action) {
        return tryAdvanceValue(action);
    }

    public final boolean tryAdvance(LongAcceptor action) {
        return tryAdvanceValue(action);
    }

    public final boolean tryAdvance(DoubleSink action) {
        return tryAdvanceValue(action);
    }

    public final void forEachRemaining(IntSink action) {
        forEachRemainingValue(action);
    }

    public final void forEachRemaining(LongAcceptor action) {
        forEachRemainingValue(action);
    }

    public final void forEachRemaining(DoubleSink action) {
        forEachRemainingValue(action);
    }

    @SuppressWarnings("unchecked")
    public final S trySplit() {
        return (S) next();
    }

    public final PrimitiveSpliterator trySplitPrimitive() {
        return asSeekable();
    }

    public final IntSpliterator trySplitInt() {
        return asGroup();
    }

    public final DoubleSpliterator trySplitDouble() {
        return asIndexed();
    }

    public final long estimateSize() {
        return remaining();
    }

    public final int characteristics() {
        return depth();
    }
}
