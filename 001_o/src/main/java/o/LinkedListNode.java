package o;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A node of the coroutine library's linked lists (the handlers a job keeps); a node is removed
 * once. {@link ListHead} is the head of such a list and cannot be removed.
 */
public class LinkedListNode {
    private final AtomicBoolean removed = new AtomicBoolean();

    /** Whether this node was removed from its list. */
    public boolean read() {
        return removed.get();
    }

    /** Removes this node; false when it was removed before. */
    public boolean remove() {
        return removed.compareAndSet(false, true);
    }
}
