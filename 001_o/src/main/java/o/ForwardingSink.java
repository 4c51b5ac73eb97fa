package o;

/**
 * The sink of an operation that hands each element on unchanged to the next stage (the bundled
 * stream library's chained sink of a pass-through operation); {@code kind} is the operation's number
 * among those that share it.
 */
public final class ForwardingSink extends LastSourceLink {
    private final PipelineStage stage;
    private final int kind;

    public ForwardingSink(PipelineStage stage, ChainLink downstream, int kind) {
        super(downstream);
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public void begin(long size) {
        upstream.begin(size);
    }

    @Override
    public void accept(Object value) {
        upstream.accept(value);
    }
}
