/*
 * Extends the read-only iterator to ListIterator and rejects add and set as well; the navigation
 * methods are left to subclasses.
 */
package app;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
	protected ReadOnlyListIterator() {
	}

	@Override
	@Deprecated
	public final void add(E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	public final void set(E element) {
		throw new UnsupportedOperationException();
	}
}
