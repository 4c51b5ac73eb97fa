package o;

import java.util.Objects;

/**
 * Two actions run one after the other on each element (the bundled stream library's composed
 * consumer, which the library numbers 2 among its composed actions).
 */
final class ChainedSink implements Sink {
    private final Sink first;
    private final Sink next;
    private final int kind;

    ChainedSink(Sink first, Sink next, int kind) {
        this.first = first;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onNext(Object item) {
        first.onNext(item);
        next.onNext(item);
    }

    @Override
    public Sink lift(Sink after) {
        Objects.requireNonNull(after);
        return new ChainedSink(this, after, kind);
    }
}
