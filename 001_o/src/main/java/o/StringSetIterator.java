package o;

import java.util.Iterator;
import java.util.function.Consumer;

final class StringSetIterator implements Iterator, addPrivilegedApp {
    private final StringValues owner;
    private Iterator<String> iterator;

    StringSetIterator(StringValues values) {
        this.owner = values;
        // The iterator over the owner's values is taken once, at construction.
        this.iterator = values.values.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        // Removal is refused so iterating never changes the owner's values.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        // The consumer is wrapped and routed through read.
        read(ApduMessage$1.read(consumer));
    }

    @Override
    public final void read(removePackagesFromExemptList action) {
        addEngine.read(this, action);
    }
}
