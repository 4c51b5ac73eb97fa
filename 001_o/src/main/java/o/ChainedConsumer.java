package o;

import app.CompatConsumer;

/**
 * Two actions run one after the other on each element (the bundled stream library's consumer
 * {@code andThen}); the kind number is the library's lambda tag and does not change what it does.
 */
public final class ChainedConsumer implements CompatConsumer {
    private final CompatConsumer first;
    private final CompatConsumer second;
    private final int kind;

    public ChainedConsumer(CompatConsumer first, CompatConsumer second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        first.accept(value);
        second.accept(value);
    }
}
