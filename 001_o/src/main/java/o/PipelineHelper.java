package o;

import app.ElementSpliterator;

/**
 * The stream library's view of a pipeline that a terminal operation or task runs elements through:
 * it wraps a sink with the pipeline's stages and pushes a spliterator's elements into such a wrapped
 * sink. Every pipeline stage is one.
 */
public abstract class PipelineHelper {
    /**
     * Pushes every element of {@code spliterator} into {@code wrappedSink}, a sink that
     * {@link #wrapSink} made, between its begin and end.
     */
    abstract void copyInto(ChainLink wrappedSink, ElementSpliterator spliterator);

    /** A double sink given a boxed element: it takes the element's double value. */
    static void acceptBoxed(DoubleSink sink, Double value) {
        sink.accept(value.doubleValue());
    }

    /** Wraps {@code sink} with the sinks of this pipeline's stages, last stage innermost. */
    abstract ChainLink wrapSink(ChainLink sink);

    /** The combined stream and operation flags of the pipeline ({@link OpFlag}). */
    abstract int getFlags();

    /**
     * The pipeline's output over {@code spliterator} as a node of arrays that {@code generator}
     * makes; {@code flatten} asks for one array.
     */
    abstract ElementNode evaluate(ElementSpliterator spliterator, boolean flatten, ArrayGenerator generator);

    /** The number of elements the pipeline gives from {@code spliterator}, or -1 if not known. */
    abstract long exactOutputSizeIfKnown(ElementSpliterator spliterator);

    /** Wraps {@code sink} with the pipeline's stages and pushes {@code spliterator}'s elements in. */
    abstract ChainLink wrapAndCopyInto(ChainLink sink, ElementSpliterator spliterator);

    /** The pipeline's output over {@code spliterator} as a spliterator. */
    abstract ElementSpliterator wrapSpliterator(ElementSpliterator spliterator);
}
