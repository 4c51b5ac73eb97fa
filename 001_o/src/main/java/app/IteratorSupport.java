package app;

import java.util.Iterator;
import java.util.Objects;

/** The default of {@link CompatIterator#forEachRemainingCompat}: each remaining element in turn. */
final class IteratorSupport {
    private IteratorSupport() {
    }

    static void forEachRemaining(Iterator<?> iterator, CompatConsumer consumer) {
        Objects.requireNonNull(consumer);
        while (iterator.hasNext()) {
            consumer.accept(iterator.next());
        }
    }
}
