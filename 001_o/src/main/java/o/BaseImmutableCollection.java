package o;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;

import app.ReadOnlyIterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Base of the bundled immutable collections: every mutator throws, elements are copied out through
 * copyIntoArray, and a collection that is a view over part of another's array says so (isPartial).
 */
public abstract class BaseImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    protected BaseImmutableCollection() {
    }

    public abstract ReadOnlyIterator<E> readOnlyIterator();

    /** True for a view over part of another collection's storage (such as a sub-list). */
    protected abstract boolean isPartial();

    /** The array the elements are stored in, or null when there is none to share. */
    @NullableDecl
    protected Object[] backingArray() {
        return null;
    }

    /** First element's slot in backingArray(); only collections with a backing array answer. */
    protected int backingStart() {
        throw new UnsupportedOperationException();
    }

    /** Slot after the last element in backingArray(). */
    protected int backingEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements into dst from offset on and returns the slot after the last one. */
    protected int copyIntoArray(Object[] dst, int offset) {
        for (E element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    @Override
    public final Object[] toArray() {
        Object[] result = new Object[size()];
        copyIntoArray(result, 0);
        return result;
    }

    @Override
    public abstract boolean contains(@NullableDecl Object object);

    /** The elements as an immutable list, in iteration order. */
    public ImmutableList<E> asList() {
        return isEmpty() ? ImmutableList.emptyList() : ImmutableList.asImmutableList(toArray());
    }

    @Override
    @Deprecated
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
