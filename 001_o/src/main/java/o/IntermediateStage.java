package o;

/**
 * A stage whose operation handles each element on its own (the bundled stream library's stateless
 * operation: map, filter, peek ...).
 */
public abstract class IntermediateStage extends PipelineStage {
    protected IntermediateStage(PipelineStage upstream, int opFlags) {
        super(upstream, opFlags);
    }

    @Override
    final boolean opIsStateful() {
        return false;
    }
}
