package o;

import app.ElementSpliterator;

/**
 * A stage whose operation needs its whole input before it gives output (the bundled stream
 * library's stateful operation: sorted, distinct, slices); in parallel it computes its output
 * with {@link #opEvaluateParallel}.
 */
public abstract class StatefulStage extends PipelineStage {
    protected StatefulStage(PipelineStage upstream, int opFlags) {
        super(upstream, opFlags);
    }

    @Override
    final boolean opIsStateful() {
        return true;
    }

    @Override
    protected abstract ElementNode opEvaluateParallel(PipelineHelper helper,
            ElementSpliterator spliterator, ArrayGenerator generator);
}
