package app;

/**
 * An iterator that also takes the bundled stream library's consumer for its remaining elements
 * (the library's iterator); {@link ReadOnlyIterator} is one.
 */
public interface CompatIterator {
    void forEachRemainingCompat(CompatConsumer consumer);
}
