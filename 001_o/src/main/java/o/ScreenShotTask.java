package o;

import java.util.concurrent.CountedCompleter;

class ScreenShotTask extends SplitTask {
    private NodeOps.Combiner combiner;
    private SizedFactory converter;
    private PipelineSupport source;

    @Override
    protected final SplitTask makeChild(SplitSource splitSource) {
        return new ScreenShotTask(this, splitSource);
    }

    @Override
    public void onCompletion(CountedCompleter<?> caller) {
        if (!isLeaf()) {
            // Left then right, so the combined node keeps the split order of its children.
            write(this.combiner.combine((ElementNode) ((ScreenShotTask) this.leftChild).write(), (ElementNode) ((ScreenShotTask) this.write).write()));
        }
        // Dropping the source and child references lets them be collected once the result is held.
        this.splitSource = null;
        this.write = null;
        this.leftChild = null;
    }

    ScreenShotTask(PipelineSupport pipeline, SplitSource splitSource, SizedFactory factory, NodeOps.Combiner nodeCombiner) {
        super(pipeline, splitSource);
        this.source = pipeline;
        this.converter = factory;
        this.combiner = nodeCombiner;
    }

    /**
     * Children share the parent's pipeline, factory and combiner.
     */
    private ScreenShotTask(ScreenShotTask parent, SplitSource splitSource) {
        super(parent, splitSource);
        this.source = parent.source;
        this.converter = parent.converter;
        this.combiner = parent.combiner;
    }

    @Override
    protected final Object doLeaf() {
        // Sizes the builder from the slice, fills it from the pipeline, then builds the leaf node.
        NodeBuilder builder = (NodeBuilder) this.converter.create(this.source.sizeOf(this.splitSource));
        this.source.copyInto(builder, this.splitSource);
        return builder.build();
    }
}
