/*
 * A List that wraps another list in Collections.unmodifiableList and forwards every call to that
 * view. Reads behave like the wrapped list. Every mutating call reaches the unmodifiable view and
 * throws UnsupportedOperationException. Because the view is not a copy, later changes made through
 * the original list reference still show up here.
 */
package app;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E> implements List<E>, RandomAccess {

/**
 * The unmodifiable view. Writes through it throw, but the backing list behind it can still change.
 */
private final List<E> delegate;

public ReadOnlyList(List<E> list) {
// A null list fails here with NullPointerException, so no instance ever holds a null delegate.
delegate = Collections.unmodifiableList(list);
}

@Override
public final int size() {
return delegate.size();
}


@Override
public final boolean isEmpty() {
return delegate.isEmpty();
}


@Override
public final boolean contains(Object element) {
return delegate.contains(element);
}


@Override
public final Iterator<E> iterator() {
return delegate.iterator();
}


@Override
public final Object[] toArray() {
return delegate.toArray();
}


@Override
public final <T> T[] toArray(T[] array) {
return delegate.toArray(array);
}

@Override
public final boolean add(E element) {
// This and the other mutators (remove, addAll, removeAll, retainAll, clear, set, add at index)
// throw UnsupportedOperationException instead of changing contents.
return delegate.add(element);
}


@Override
public final boolean remove(Object element) {
return delegate.remove(element);
}


@Override
public final boolean containsAll(Collection<?> collection) {
return delegate.containsAll(collection);
}


@Override
public final boolean addAll(Collection<? extends E> collection) {
return delegate.addAll(collection);
}


@Override
public final boolean addAll(int index, Collection<? extends E> collection) {
return delegate.addAll(index, collection);
}


@Override
public final boolean removeAll(Collection<?> collection) {
return delegate.removeAll(collection);
}


@Override
public final boolean retainAll(Collection<?> collection) {
return delegate.retainAll(collection);
}


@Override
public final void clear() {
delegate.clear();
}


@Override
public final boolean equals(Object other) {
// Follows the List contract. For example, it returns true for an ArrayList holding [a, b] when
// this wraps [a, b] in the same order.
return delegate.equals(other);
}


@Override
public final int hashCode() {
// Hashes by elements per the List contract, so lists that compare equal get equal hash codes.
return delegate.hashCode();
}

@Override
public final E get(int index) {
return delegate.get(index);
}

@Override
public final E set(int index, E element) {
return delegate.set(index, element);
}

@Override
public final void add(int index, E element) {
delegate.add(index, element);
}


@Override
public final E remove(int index) {
return delegate.remove(index);
}


@Override
public final int indexOf(Object element) {
return delegate.indexOf(element);
}


@Override
public final int lastIndexOf(Object element) {
return delegate.lastIndexOf(element);
}


@Override
public final ListIterator<E> listIterator() {
// Iterators from the view reject remove, set and add, so iteration cannot modify the list.
return delegate.listIterator();
}


@Override
public final ListIterator<E> listIterator(int index) {
return delegate.listIterator(index);
}


@Override
public final List<E> subList(int fromIndex, int toIndex) {
// The returned sublist is also unmodifiable, and out-of-range indices throw
// IndexOutOfBoundsException.
return delegate.subList(fromIndex, toIndex);
}
}
