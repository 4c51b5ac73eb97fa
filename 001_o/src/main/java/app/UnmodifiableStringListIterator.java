/*
 * A read-only list iterator over the strings of an UnmodifiableStringList, starting at a given
 * position. Moves and position queries pass straight to a ListIterator of those strings. remove,
 * add and set always throw UnsupportedOperationException, so the list cannot be changed through
 * this iterator.
 */
package app;

import java.util.ListIterator;
import java.util.function.Consumer;

final class UnmodifiableStringListIterator implements ListIterator, CompatIterator {
    private final UnmodifiableStringList list;
    private final int index;
    private ListIterator<String> iterator;

    UnmodifiableStringListIterator(UnmodifiableStringList list, int index) {
        this.list = list;
        this.index = index;
        // Created once at the start position, so nextIndex begins equal to index.
        this.iterator = list.strings.listIterator(index);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object previous() {
        return this.iterator.previous();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        // A standard Consumer is wrapped so that both forms of forEachRemaining share the loop in
        // IteratorSupport.
        forEachRemainingCompat(ConsumerWrapper.wrap(consumer));
    }

    @Override
    public final void forEachRemainingCompat(CompatConsumer consumer) {
        IteratorSupport.forEachRemaining(this, consumer);
    }
}
