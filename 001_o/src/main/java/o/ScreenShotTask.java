/*
 * Fork/join task that turns pieces of a source spliterator into ElementNode results. Each leaf
 * sizes a NodeBuilder with the factory, pushes its piece through the pipeline into it and builds a
 * node; each inner task joins its two children's nodes with the combiner on completion. Child
 * tasks copy the pipeline, factory and combiner from their parent.
 */
package o;

import app.ElementSpliterator;
import app.SplitTask;
import java.util.concurrent.CountedCompleter;

class ScreenShotTask extends SplitTask {
    private BinaryFunction combiner;
    private SizedFactory converter;
    /**
     * Holds the pipeline; the inherited super.source is the spliterator, which this field shadows
     * by name.
     */
    private PipelineHelper source;

    @Override
    protected final SplitTask makeChild(ElementSpliterator source) {
        return new ScreenShotTask(this, source);
    }

    @Override
    public void onCompletion(CountedCompleter caller) {
        if (!isLeaf()) {
            setLocalResult(this.combiner.apply((ElementNode) ((ScreenShotTask) this.leftChild).getLocalResult(), (ElementNode) ((ScreenShotTask) this.rightChild).getLocalResult()));
        }
        // Spliterator and child references are cleared only after combining, since the combine
        // step reads the children's results.
        super.source = null;
        this.rightChild = null;
        this.leftChild = null;
    }

    ScreenShotTask(PipelineHelper pipeline, ElementSpliterator source, SizedFactory factory, BinaryFunction nodeCombiner) {
        super(pipeline, source);
        this.source = pipeline;
        this.converter = factory;
        this.combiner = nodeCombiner;
    }

    private ScreenShotTask(ScreenShotTask parent, ElementSpliterator source) {
        super(parent, source);
        this.source = parent.source;
        this.converter = parent.converter;
        this.combiner = parent.combiner;
    }

    @Override
    protected final Object computeLeaf() {
        NodeBuilder builder = (NodeBuilder) this.converter.create(this.source.exactOutputSizeIfKnown(super.source));
        return ((NodeBuilder) this.source.wrapAndCopyInto(builder, super.source)).build();
    }
}
