package o;

import java.util.Objects;

/**
 * Two actions run one after the other on each element (the bundled stream library's composed
 * consumer, which the library numbers 2 among its composed actions).
 */
public final class ChainedStep implements DownstreamStep {
    private final DownstreamStep first;
    private final DownstreamStep next;
    private final int kind;

    public ChainedStep(DownstreamStep first, DownstreamStep next, int kind) {
        this.first = first;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void acceptObject(Object value) {
        first.acceptObject(value);
        next.acceptObject(value);
    }

    @Override
    public DownstreamStep chain(DownstreamStep after) {
        Objects.requireNonNull(after);
        return new ChainedStep(this, after, kind);
    }
}
