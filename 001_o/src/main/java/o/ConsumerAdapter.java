/*
 * Adapts a CompatConsumer to java.util.function.Consumer, forwarding accept to the held delegate.
 */
package o;

import java.util.function.Consumer;

import app.CompatConsumer;
import app.ConsumerWrapper;

public final class ConsumerAdapter implements Consumer {
    public final CompatConsumer delegate;

    ConsumerAdapter(CompatConsumer p) {
        this.delegate = p;
    }

    @Override
    public final void accept(Object obj) {
        this.delegate.accept(obj);
    }

    @Override
    public final Consumer andThen(Consumer after) {
        // Chaining stays on the CompatConsumer side: adapters are unwrapped and other consumers
        // wrapped, and a ConsumerWrapper result is unwrapped again rather than adapted twice.
        CompatConsumer andThen = this.delegate.andThen(after == null ? null : after instanceof ConsumerAdapter ? ((ConsumerAdapter) after).delegate : new ConsumerWrapper(after));
        return andThen == null ? null : andThen instanceof ConsumerWrapper ? ((ConsumerWrapper) andThen).write : new ConsumerAdapter(andThen);
    }
}
