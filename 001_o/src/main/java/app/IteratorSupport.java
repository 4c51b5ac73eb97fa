package app;

import java.util.Iterator;
import java.util.Objects;

/** The default of {@link CompatIterator#forEachRemainingCompat}: each remaining element in turn. */
public final class IteratorSupport {
    private IteratorSupport() {
    }

    public static void forEachRemaining(Iterator<?> iterator, CompatConsumer consumer) {
        Objects.requireNonNull(consumer);
        while (iterator.hasNext()) {
            consumer.accept(iterator.next());
        }
    }
}
