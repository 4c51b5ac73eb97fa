/*
 * Base for a terminal for-each operation that also serves as the pipeline's sink. It reports no
 * result and ignores begin and end. Sequential evaluation wraps itself through the pipeline stage
 * and copies the source into that sink. Parallel evaluation runs one of two tasks, chosen by the
 * ordered flag fixed at construction.
 */
package o;

import agent.ComposedFunction;
import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Objects;

abstract class enqueue implements TerminalOp, ChainLink, ValueSupplier {
    private final boolean ordered;

    @Override
    public final void begin(long size) {
    }

    protected enqueue(boolean ordered) {
        this.ordered = ordered;
    }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final boolean markFlag() {
        return false;
    }

    @Override
    public final void end() {
    }

    /**
     * Ordered instances report 0. Unordered ones report the
     * OpFlag.NOT_ORDERED flag.
     */
    @Override
    public final int getOpFlags() {
        return this.ordered ? 0 : OpFlag.NOT_ORDERED;
    }

    @Override
    public void accept(int value) {
        // If the inherited default returns, throw null raises a NullPointerException. The double
        // and long overloads below follow the same pattern.
        ChainLink.super.accept(value);
        throw null;
    }

    /**
     * Unordered runs first pass this through pipeline.wrapSink. Always returns null.
     */
    @Override
    public final Object evaluateParallel(PipelineHelper pipeline, ElementSpliterator source) {
        if (this.ordered) {
            // Ordered runs pass this op itself, unwrapped, to ForEachOrderedTask.
            new ForEachOrderedTask(pipeline, source, this).invoke();
        } else {
            new ForEachTask(pipeline, source, pipeline.wrapSink(this)).invoke();
        }
        return null;
    }

    @Override
    public void accept(double value) {
        ChainLink.super.accept(value);
        throw null;
    }

    @Override
    public void accept(long value) {
        ChainLink.super.accept(value);
        throw null;
    }

    @Override
    public final CompatConsumer andThen(CompatConsumer next) {
        // A null next fails here instead of inside the composed function.
        Objects.requireNonNull(next);
        return new ComposedFunction(this, next, 2);
    }

    /**
     * Assumes the pipeline is a PipelineStage. Any other type fails the cast.
     */
    @Override
    public final Object evaluateSequential(PipelineHelper pipeline, ElementSpliterator source) {
        PipelineStage request = (PipelineStage) pipeline;
        // wrapSink places the stage's operations in front of this op, and copyInto then pushes the
        // source's elements through that chain.
        request.copyInto(request.wrapSink(this), source);
        return null;
    }
}
