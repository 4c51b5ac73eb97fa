package o;

import java.util.NoSuchElementException;

import app.ReadOnlyListIterator;

/** Read-only list iterator over positions 0..size-1 that fetches each element by index. */
abstract class AbstractIndexedIterator<E> extends ReadOnlyListIterator<E> {
    private final int size;
    private int position;

    protected AbstractIndexedIterator(int size, int position) {
        Checks.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    protected abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--this.position);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
