package app;

import java.util.function.Consumer;

/** A {@code java.util.function.Consumer} seen as a {@link CompatConsumer}. */
public final class ConsumerWrapper implements CompatConsumer {
    public final Consumer write;

    public ConsumerWrapper(Consumer write) {
        this.write = write;
    }

    /** The consumer as a {@link CompatConsumer}; null stays null. */
    public static CompatConsumer wrap(Consumer consumer) {
        return consumer == null ? null : new ConsumerWrapper(consumer);
    }

    @Override
    public void accept(Object value) {
        write.accept(value);
    }
}
