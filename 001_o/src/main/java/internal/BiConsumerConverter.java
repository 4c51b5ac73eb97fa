package internal;

import java.util.function.BiConsumer;

/** A {@code java.util.function.BiConsumer} seen as a {@link BiConsumerCompat}. */
public final class BiConsumerConverter implements BiConsumerCompat {
    private final BiConsumer consumer;

    private BiConsumerConverter(BiConsumer consumer) {
        this.consumer = consumer;
    }

    /** The consumer as a {@link BiConsumerCompat}; null stays null. */
    public static BiConsumerCompat convert(BiConsumer consumer) {
        return consumer == null ? null : new BiConsumerConverter(consumer);
    }

    @Override
    public void accept(Object key, Object value) {
        this.consumer.accept(key, value);
    }
}
