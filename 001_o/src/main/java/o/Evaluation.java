package o;

import app.ElementSpliterator;

/**
 * A reduction of a stream's elements (the bundled stream library's reduce operation): each part of
 * the stream is folded by a new step that {@link #build} makes, and the steps' results are merged.
 */
abstract class Evaluation implements TerminalOp {
    abstract ReductionStep build();

    /** Folds every element through the pipeline's stages into a new step and gives its result. */
    @Override
    public Object evaluateSequential(PipelineHelper helper, ElementSpliterator spliterator) {
        ReductionStep step = build();
        helper.copyInto(helper.wrapSink(step), spliterator);
        return step.write();
    }
}
