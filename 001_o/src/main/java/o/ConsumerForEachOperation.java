package o;

import app.CompatConsumer;

/**
 * Forwards each element to the wrapped consumer; the flag goes to enqueue, the for-each operation, unchanged.
 */
final class ConsumerForEachOperation extends enqueue {
    private CompatConsumer delegate;

    @Override
    public final void accept(Object value) {
        this.delegate.accept(value);
    }

    ConsumerForEachOperation(CompatConsumer delegate, boolean flag) {
        super(flag);
        this.delegate = delegate;
    }
}
