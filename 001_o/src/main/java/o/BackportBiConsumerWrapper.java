package o;

import java.util.function.BiConsumer;

/** A {@code java.util.function.BiConsumer} seen as the stream library's {@link PairConsumer}. */
public final class BackportBiConsumerWrapper implements PairConsumer {
    private final BiConsumer consumer;

    public BackportBiConsumerWrapper(BiConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object first, Object second) {
        consumer.accept(first, second);
    }
}
