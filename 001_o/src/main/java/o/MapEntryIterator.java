/*
 * Walks the entries of a SortedEntryMap. It first takes every entry of its overflow map, then the
 * entries of its list by index from the end down to zero. The list position is a countdown that
 * starts at the list's size. The overflow iterator is made on first use. Removal is refused, and
 * forEachRemaining adapts the consumer and feeds it through a shared helper.
 */
package o;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

import app.CompatConsumer;
import app.CompatIterator;
import app.ConsumerWrapper;

final class MapEntryIterator implements Iterator, CompatIterator {
    private Iterator entryIterator;
    private final SortedEntryMap source;
    private int remaining;

    MapEntryIterator(SortedEntryMap mode) {
        source = mode;
        remaining = mode.entryList.size();
    }

    @Override
    public final boolean hasNext() {
        int i = remaining;
        // The upper bound ends the list walk if the list has shrunk below the countdown. Example:
        // size 3 gives indexes 2, 1, 0, and then remaining is 0.
        return i > 0 && i <= source.entryList.size() || entries().hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    private final Iterator entries() {
        if (entryIterator == null) {
            // Made only once and then kept, so later calls continue the same pass over the
            // overflow map.
            entryIterator = source.overflowEntries.entrySet().iterator();
        }
        return entryIterator;
    }

    // Overflow entries come first, then the list entries from the last one down.
    @Override
    public final Object next() {
        if (entries().hasNext()) {
            return (Map.Entry) entries().next();
        }
        // The countdown is lowered before the read, so a start value of 3 reads index 2 first.
        return (Map.Entry) source.entryList.get(--remaining);
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        forEachRemainingCompat(ConsumerWrapper.wrap(consumer));
    }

    @Override
    public final void forEachRemainingCompat(CompatConsumer list) {
        IteratorHelper.addAll(this, list::accept);
    }
}
