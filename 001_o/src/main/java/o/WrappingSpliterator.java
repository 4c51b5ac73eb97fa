package o;

import app.AbstractChunkedBuffer;
import app.ElementSpliterator;
import java.util.Comparator;

/**
 * A spliterator over the output of a pipeline (the bundled stream library's wrapping spliterator):
 * the source spliterator, taken from a supplier on first use, is pushed one element at a time
 * through the pipeline's stages into a buffer, and the elements are then read from the buffer. A
 * subclass names the kind of value and its buffer.
 *
 * @param <S> the kind of spliterator a split returns
 */
abstract class WrappingSpliterator<S extends ElementSpliterator> {
    final boolean isParallel;
    final PipelineStage pipeline;
    private ValueSupplier spliteratorSupplier;
    /** The source, null until {@link #init()} takes it from the supplier. */
    ElementSpliterator spliterator;
    /** The pipeline's stages wrapped around a sink that fills {@link #buffer}. */
    ChainLink bufferSink;
    /** Pushes one source element through {@link #bufferSink}; false once the source is empty. */
    SpliteratorCallback pusher;
    /** The index in {@link #buffer} of the element to hand on next. */
    long nextToConsume;
    /** The buffered output, null until the first partial traversal. */
    AbstractChunkedBuffer buffer;
    boolean finished;

    WrappingSpliterator(PipelineStage pipeline, ValueSupplier supplier, boolean parallel) {
        this.pipeline = pipeline;
        this.spliteratorSupplier = supplier;
        this.spliterator = null;
        this.isParallel = parallel;
    }

    WrappingSpliterator(PipelineStage pipeline, ElementSpliterator spliterator, boolean parallel) {
        this.pipeline = pipeline;
        this.spliteratorSupplier = null;
        this.spliterator = spliterator;
        this.isParallel = parallel;
    }

    /** Takes the source from the supplier the first time it is needed. */
    final void init() {
        if (spliterator == null) {
            spliterator = (ElementSpliterator) spliteratorSupplier.get();
            spliteratorSupplier = null;
        }
    }

    /** Sets {@link #buffer}, {@link #bufferSink} and {@link #pusher} for a partial traversal. */
    abstract void initPartialTraversalState();

    /** A spliterator of this kind over {@code source}, a split of this one's source. */
    abstract WrappingSpliterator wrap(ElementSpliterator source);

    /**
     * Moves to the next buffered element, filling the buffer when it is used up; false when the
     * pipeline gives no more.
     */
    final boolean doAdvance() {
        if (buffer == null) {
            if (finished) {
                return false;
            }
            init();
            initPartialTraversalState();
            nextToConsume = 0;
            bufferSink.begin(spliterator.getExactSizeIfKnown());
            return fillBuffer();
        }
        nextToConsume++;
        boolean hasNext = nextToConsume < buffer.count();
        if (!hasNext) {
            nextToConsume = 0;
            buffer.reset();
            hasNext = fillBuffer();
        }
        return hasNext;
    }

    /** Pushes source elements until the pipeline puts one in the buffer or the source ends. */
    private boolean fillBuffer() {
        while (buffer.count() == 0) {
            if (bufferSink.markFlag() || !pusher.getAsBoolean()) {
                if (finished) {
                    return false;
                }
                bufferSink.end();
                finished = true;
            }
        }
        return true;
    }

    /** Splits the source, only in parallel and before any traversal. */
    @SuppressWarnings("unchecked")
    public S trySplit() {
        if (isParallel && buffer == null && !finished) {
            init();
            ElementSpliterator split = spliterator.trySplit();
            return split == null ? null : (S) wrap(split);
        }
        return null;
    }

    public final long estimateSize() {
        init();
        return spliterator.estimateSize();
    }

    public final long getExactSizeIfKnown() {
        init();
        return OpFlag.SIZED.isKnown(pipeline.getFlags()) ? spliterator.getExactSizeIfKnown() : -1L;
    }

    /**
     * The pipeline's stream flags as characteristics; the size ones (SIZED 64, SUBSIZED 16384) are
     * the source's when the pipeline keeps the size.
     */
    public final int characteristics() {
        init();
        int characteristics = OpFlag.toStreamFlags(pipeline.getFlags()) & OpFlag.STREAM_MASK;
        if ((characteristics & 64) != 0) {
            characteristics &= ~(64 | 16384);
            characteristics |= spliterator.characteristics() & (64 | 16384);
        }
        return characteristics;
    }

    public final boolean hasCharacteristics(int flags) {
        return (characteristics() & flags) == flags;
    }

    /** Sorted output in natural order has no comparator; output that is not sorted has none to give. */
    public final Comparator getComparator() {
        if (!hasCharacteristics(OpFlag.IS_SORTED)) {
            throw new IllegalStateException();
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.format("%s[%s]", getClass().getName(), spliterator);
    }
}
