/*
 * Walks the strings of an UnmodifiableStringList one at a time through the iterator of its strings
 * collection, taken once at construction. Removal is refused so the list cannot be changed through
 * it. Bulk traversal goes through forEachRemainingCompat, which hands this iterator and the action
 * to IteratorSupport.
 */
package o;

import app.CompatConsumer;
import app.CompatIterator;
import app.ConsumerWrapper;
import app.IteratorSupport;
import app.UnmodifiableStringList;
import java.util.Iterator;
import java.util.function.Consumer;

final class StringSetIterator implements Iterator, CompatIterator {
    private final UnmodifiableStringList owner;
    private Iterator<String> iterator;

    StringSetIterator(UnmodifiableStringList values) {
        this.owner = values;
        this.iterator = values.strings.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        // Removal always throws, which keeps the wrapped list read-only through this iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        // The consumer is wrapped and routed through forEachRemainingCompat.
        forEachRemainingCompat(ConsumerWrapper.wrap(consumer));
    }

    @Override
    public final void forEachRemainingCompat(CompatConsumer action) {
        IteratorSupport.forEachRemaining(this, action);
    }
}
