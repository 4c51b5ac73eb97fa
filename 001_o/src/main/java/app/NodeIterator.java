/*
 * Walks the entry nodes supplied by BaseIterator and yields either each node's key or its value,
 * chosen once by the mode given at construction. next does the work: it takes the pending node
 * from the inherited next field, records it as currentNode and calls advance to move on.
 * nextElement, forEachRemainingCompat and forEachRemaining all route through next, so the
 * Enumeration and both bulk forms share one cursor and one exhaustion rule.
 */
package app;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Consumer;
import o.CACertificateInfo;
import o.ConsumerAdapter;

final class NodeIterator extends BaseIterator implements Iterator, Enumeration, CompatIterator {
    // Non-zero iterates values, zero iterates keys
    private int mode;

    public NodeIterator(EntryNode[] nodeArr, int i, int i2, CACertificateInfo mapInfo, int mode) {
        // Passes 0 as the third BaseIterator argument; the array, the two ints and the map info go
        // through unchanged.
        super(nodeArr, i, 0, i2, mapInfo);
        this.mode = mode;
    }

    @Override
    public final Object next() {
        // The value is read before advance because advance replaces next. A null next means the
        // walk is over, and this throws NoSuchElementException rather than returning null.
        if (mode != 0) {
            EntryNode n = next;
            if (n == null) {
                throw new NoSuchElementException();
            }
            Object val = n.value;
            currentNode = n;
            advance();
            return val;
        }
        EntryNode n = next;
        if (n == null) {
            throw new NoSuchElementException();
        }
        Object key = n.key;
        currentNode = n;
        advance();
        return key;
    }

    @Override
    public final Object nextElement() {
        if (mode != 0) {
            return next();
        }
        return next();
    }

    @Override
    public final void forEachRemainingCompat(CompatConsumer itemConsumer) {
        // requireNonNull fails before any element is consumed, so a null consumer leaves the
        // cursor where it was.
        if (mode != 0) {
            Objects.requireNonNull(itemConsumer);
            while (hasNext()) {
                itemConsumer.accept(next());
            }
            return;
        }
        Objects.requireNonNull(itemConsumer);
        while (hasNext()) {
            itemConsumer.accept(next());
        }
    }

    @Override // Iterator
    public final void forEachRemaining(Consumer consumer) {
        if (mode != 0) {
            // A ConsumerAdapter is unwrapped to its delegate rather than wrapped again. A null
            // consumer stays null, so drain rejects it.
            CompatConsumer itemConsumer = null;
            if (consumer != null) {
                if (consumer instanceof ConsumerAdapter) {
                    itemConsumer = ((ConsumerAdapter) consumer).delegate;
                } else {
                    itemConsumer = new ConsumerWrapper(consumer);
                }
            }
            forEachRemainingCompat(itemConsumer);
            return;
        }
        CompatConsumer itemConsumer = null;
        if (consumer != null) {
            if (consumer instanceof ConsumerAdapter) {
                itemConsumer = ((ConsumerAdapter) consumer).delegate;
            } else {
                itemConsumer = new ConsumerWrapper(consumer);
            }
        }
        forEachRemainingCompat(itemConsumer);
    }
}
