package app;

import java.util.Comparator;

/**
 * The element source of an {@link ElementStream} (the bundled stream library's spliterator): hands
 * its elements one at a time or all at once to a {@link CompatConsumer}, and splits off a part for
 * another worker. The characteristic bits are the library's (64 = SIZED, 4 = SORTED ...).
 */
public interface ElementSpliterator {
    boolean tryAdvance(CompatConsumer action);

    default void forEachRemaining(CompatConsumer action) {
        while (tryAdvance(action)) {
            // each call hands on one element
        }
    }

    /** A source of a part of the elements, which this one no longer covers; null if not split. */
    ElementSpliterator trySplit();

    long estimateSize();

    default long getExactSizeIfKnown() {
        return (characteristics() & 64) == 0 ? -1L : estimateSize();
    }

    int characteristics();

    default boolean hasCharacteristics(int flags) {
        return (characteristics() & flags) == flags;
    }

    /** Only a sorted source has an order; the others throw. */
    default Comparator getComparator() {
        throw new IllegalStateException();
    }
}
