package o;

import app.CompatConsumer;

/**
 * A sink followed by another action on each element (the bundled stream library's composed
 * consumer, which the library numbers 2 among its composed actions).
 */
final class CombinedConsumer implements CompatConsumer {
    private final ChainLink first;
    private final CompatConsumer next;
    private final int kind;

    CombinedConsumer(ChainLink first, CompatConsumer next, int kind) {
        this.first = first;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        first.accept(value);
        next.accept(value);
    }
}
