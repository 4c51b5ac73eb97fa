/*
 * Declares a stream contract over untyped elements, like java.util.stream.BaseStream: iteration,
 * splitting, mode switches and close handlers.
 */
package app;

import java.util.Iterator;

public interface ElementStream extends AutoCloseable  {
    Iterator iterator();
    ElementSpliterator spliterator();
    ElementStream sequential();
    ElementStream parallel();
    ElementStream unordered();
    ElementStream onClose(Runnable runnable);
    /**
     * Narrows AutoCloseable.close so callers need not catch a checked exception.
     */
    void close();
    boolean isParallel();
}
