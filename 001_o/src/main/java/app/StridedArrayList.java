/*
 * Immutable list that reads size elements from alternate slots of an array it does not copy;
 * isPartial returns true.
 */
package app;

import o.Checks;
import o.ImmutableList;

public final class StridedArrayList extends ImmutableList<Object> {
	private final transient Object[] elements;
	private final transient int offset;
	private final transient int size;

	public StridedArrayList(Object[] elements, int offset, int size) {
		this.elements = elements;
		this.offset = offset;
		this.size = size;
	}

	@Override
	public final Object get(int index) {
		Checks.checkElementIndex(index, this.size);
		// Elements sit in every second slot of the array, starting at offset.
		return this.elements[(index * 2 + this.offset)];
	}

	@Override
	public final int size() {
		return this.size;
	}

	@Override
	protected final boolean isPartial() {
		return true;
	}
}
