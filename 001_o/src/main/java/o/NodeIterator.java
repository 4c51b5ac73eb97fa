package o;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Yields node keys when mode is zero and node values otherwise. Both modes advance through
 * BaseIterator the same way.
 */
final class NodeIterator extends BaseIterator implements Iterator, Enumeration, RangeIterator {
    // Non-zero iterates values, zero iterates keys
    private int mode;

    public NodeIterator(Node[] nodeArr, int i, int i2, MapInfo mapInfo, int mode) {
        super(nodeArr, i, 0, i2, mapInfo);
        this.mode = mode;
    }

    @Override
    public final Object next() {
        // currentNode is set before advancing, so it always refers to the element just returned.
        if (mode != 0) {
            Node n = nextNode;
            if (n == null) {
                throw new NoSuchElementException();
            }
            Object val = n.value;
            currentNode = n;
            advance();
            return val;
        }
        Node n = nextNode;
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
        // Both modes behave exactly like next().
        if (mode != 0) {
            return next();
        }
        return next();
    }

    @Override
    public final void drain(ItemConsumer itemConsumer) {
        // A null consumer throws before any element is consumed.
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
            // A ForwardingConsumer is unwrapped to its delegate rather than wrapped again. A null
            // consumer stays null, so drain rejects it.
            ItemConsumer itemConsumer = null;
            if (consumer != null) {
                if (consumer instanceof ForwardingConsumer) {
                    itemConsumer = ((ForwardingConsumer) consumer).delegate;
                } else {
                    itemConsumer = new ConsumerWrapper(consumer);
                }
            }
            drain(itemConsumer);
            return;
        }
        ItemConsumer itemConsumer = null;
        if (consumer != null) {
            if (consumer instanceof ForwardingConsumer) {
                itemConsumer = ((ForwardingConsumer) consumer).delegate;
            } else {
                itemConsumer = new ConsumerWrapper(consumer);
            }
        }
        drain(itemConsumer);
    }
}
