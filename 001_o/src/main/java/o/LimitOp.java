package o;

/**
 * Intermediate pipeline stage whose only behaviour is in opWrapSink, driven by the outFlags value
 * stored at construction.
 */
final class LimitOp extends IntermediateStage {
    private int passThrough;

    public LimitOp(
            PipelineStage request,
            int inputShape,
            int outFlags
    ) {
        super(request, inputShape);
        this.passThrough = outFlags;
    }

    // A non-zero flag hands the downstream sink through unwrapped.
    @Override
    protected final ChainLink opWrapSink(int opFlags, ChainLink sink) {
        int flags = passThrough;

        if (flags != 0) {
            return sink;
        } else {
            // A zero flag wraps the sink in a ForwardingSink tagged 0; the opFlags argument is not
            // consulted.
            return new ForwardingSink(this, sink,  0);
        }
    }

}
