package app;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * elements holds the members for iteration and copying; table is the open-addressed array that
 * contains probes.
 */
final class HashedArraySet<E> extends FixedSet<E> {
	/**
	 * The empty set has a null table, so contains returns false without hashing.
	 */
	static final HashedArraySet<Object> EMPTY = new HashedArraySet(
			new Object[0], 0, null, 0, 0);
	private final transient Object[] elements;
	private final transient Object[] table;
	private final transient int mask;
	private final transient int hashCode;
	private final transient int size;

	HashedArraySet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
		this.elements = elements;
		this.table = table;
		this.mask = mask;
		this.hashCode = hashCode;
		this.size = size;
	}

	@Override
	public final boolean contains(@NullableDecl Object o) {
		Object[] t = this.table;
		// Null is never a member.
		if ((o == null) || (t == null)) {
			return false;
		}
		int mask = this.mask;
		int j = HashSpreader.spread(o);
		// Linear probing until the element or an empty slot is found.
		while (true) {
			// Masking wraps the probe to the table start. The table length must be mask plus one,
			// and at least one slot must stay null, or a miss loops forever.
			j &= mask;
			Object obj = t[j];
			if (obj == null) {
				return false;
			}
			if (obj.equals(o)) {
				return true;
			}
			j++;
		}
	}

	@Override
	public final int size() {
		return this.size;
	}

	@Override
	public final ReadOnlyIterator<E> readOnlyIterator() {
		return (ReadOnlyIterator) asList().iterator();
	}

	@Override
	final Object[] backingArray() {
		return this.elements;
	}

	@Override
	final int backingArrayEnd() {
		return this.size;
	}

	@Override
	final int copyIntoArray(Object[] dst, int offset) {
		System.arraycopy(this.elements, 0, dst, offset, this.size);
		return offset + this.size;
	}

	@Override
	final FixedList<E> createList() {
		return FixedList.fromArray(this.elements, this.size);
	}

	@Override
	final boolean isView() {
		return false;
	}

	@Override
	public final int hashCode() {
		// Set at construction and never recomputed; it must equal the sum of member hash codes to
		// agree with other sets.
		return this.hashCode;
	}

	@Override
	final int backingArrayStart() {
		return 0;
	}

	@Override
	final boolean hasCachedHashCode() {
		return true;
	}

	@Override
	public final Iterator iterator() {
		return readOnlyIterator();
	}
}
