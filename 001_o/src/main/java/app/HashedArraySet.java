/*
 * Immutable set that stores its elements twice. A dense array serves size, iteration, copying and
 * the list view, and an open-addressing table is searched by contains. The hash code is computed
 * elsewhere and stored, so hashCode is a field read.
 */
package app;

import java.util.Iterator;

import internal.ImmutableSetBase;
import o.HashUtil;
import o.ImmutableList;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class HashedArraySet<E> extends ImmutableSetBase<E> {
	/**
	 * Has no table, so contains returns false for every argument.
	 */
	public static final HashedArraySet<Object> EMPTY = new HashedArraySet(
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
		if ((o == null) || (t == null)) {
			return false;
		}
		int mask = this.mask;
		int j = HashUtil.hash(o);
		// Linear probing until the element or an empty slot is found.
		while (true) {
			// Masking wraps the probe back to the start: with mask 7 and hash 13 the probe visits
			// 5, 6, 7, then 0. The table must keep at least one empty slot, or a search for an
			// absent element never ends.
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
	protected final Object[] backingArray() {
		return this.elements;
	}

	@Override
	protected final int backingEnd() {
		return this.size;
	}

	@Override
	protected final int copyIntoArray(Object[] dst, int offset) {
		// Only the first size slots are copied, and the return value is the next free offset in
		// dst.
		System.arraycopy(this.elements, 0, dst, offset, this.size);
		return offset + this.size;
	}

	@Override
	protected final ImmutableList<E> createAsList() {
		return ImmutableList.construct(this.elements, this.size);
	}

	@Override
	protected final boolean isPartial() {
		return false;
	}

	@Override
	public final int hashCode() {
		return this.hashCode;
	}

	@Override
	protected final int backingStart() {
		return 0;
	}

	@Override
	protected final boolean isHashCodeFast() {
		return true;
	}

	@Override
	public final Iterator iterator() {
		return readOnlyIterator();
	}
}
