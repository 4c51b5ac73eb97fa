/*
 * Leaf node holding elements in one array plus a count of filled slots; iteration, copying and the
 * spliterator cover only items[0..size). It has no children, and slicing goes to
 * PipelineSupport.slice.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Arrays;

class ArrayNode implements ElementNode {
    final Object[] items;
    /**
     * Filled-slot count: 0 after the capacity constructor, items.length after the array
     * constructor.
     */
    int size;

    @Override
    public final ElementNode getChild(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final ElementSpliterator spliterator() {
        return new ObjectArraySource(this.items, 0, this.size, 1040);
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    @Override
    public final long getSizeLong() {
        return this.size;
    }

    @Override
    public final ElementNode slice(long from, long to, ArrayGenerator generator) {
        return PipelineSupport.slice(this, from, to, generator);
    }

    @Override
    public final Object[] toArray(ArrayGenerator generator) {
        // Returns the backing array itself, not a copy, and only when all slots are filled; a
        // partly filled node throws.
        if (this.items.length == this.size) {
            return this.items;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void forEach(CompatConsumer consumer) {
        for (int i = 0; i < this.size; i++) {
            consumer.accept(this.items[i]);
        }
    }

    @Override
    public final void copyInto(Object[] target, int offset) {
        System.arraycopy(this.items, 0, target, offset, this.size);
    }

    @Override
    public String toString() {
        return String.format("ArrayNode[%d][%s]", Integer.valueOf(this.items.length - this.size), Arrays.toString(this.items));
    }

    ArrayNode(long capacity, ArrayGenerator generator) {
        // Rejected before the int cast, so a large long capacity never truncates into a wrong
        // array length.
        if (capacity >= 2147483639) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        this.items = (Object[]) generator.newArray((int) capacity);
        this.size = 0;
    }

    ArrayNode(Object[] items) {
        this.items = items;
        this.size = items.length;
    }
}
