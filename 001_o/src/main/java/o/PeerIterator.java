package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the native symbol list of an {@link i}: each symbol's native next() names the one after it. */
final class PeerIterator implements Iterator<f> {
    private f current;

    PeerIterator(f first) {
        this.current = first;
    }

    @Override
    public boolean hasNext() {
        return current != null;
    }

    @Override
    public f next() {
        f item = current;
        if (item == null) {
            throw new NoSuchElementException();
        }
        long next = item.e();
        current = next == 0 ? null : new f(next);
        return item;
    }
}
