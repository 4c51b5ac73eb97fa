/*
 * A leaf stream node backed by an int array whose first size slots hold the content; it is full
 * when built from an array and empty when built from a capacity. Primitive reads use the array
 * directly, boxed work goes through NodeHelpers, and it has no children.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import app.IntSink;
import java.util.Arrays;

/**
 * This class implements {@link Node} for a node containing a primitive {@code int} array.
 */
class IntArrayNode implements PrimitiveNode {
    final int[] array;
    int size;  // Number of elements in use, equal to count once filled.

    /**
     * Constructor for an empty node.
     */
    IntArrayNode(long size) {
        // Capacities at or above this bound are rejected before the int cast.
        if (size >= 2147483639L)
            throw new IllegalArgumentException("Stream size exceeds max array size");
        this.array = new int[(int) size];
        this.size = 0;
    }

    /**
     * Constructor for a node holding a preset {@code int []} array.
     */
    IntArrayNode(int[] array) {
        // The array is kept, not copied, so later writes to it show through this node.
        this.array = array;
        this.size = array.length;
    }

    // Node

    @Override
    public final PrimitiveNode getChild(int n) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object asPrimitiveArray() {
        // Hands out the backing array itself when full; with length 8 and size 5 it returns a
        // fresh 5-element copy.
        return (array.length == size) ? array : Arrays.copyOf(array, size);
    }

    @Override
    public final void copyInto(Object[] dest, int destOffset) {
        NodeHelpers.copyBoxedInto(this, (Integer[]) dest, destOffset);
    }

    @Override
    public final void copyInto(Object dest, int destOffset) {
        System.arraycopy(array, 0, (int[]) dest, destOffset, size);
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    @Override
    public final PrimitiveNode slice(long from, long to, ArrayGenerator gen) {
        // A range covering the whole content returns this node; any other range is copied into a
        // new full node, with the bounds cast to int.
        return (from == 0 && to == size) ? this : new IntArrayNode(Arrays.copyOfRange(array, (int) from, (int) to));
    }

    @Override
    public final long getSizeLong() {
        return size;
    }

    @Override
    public final ElementSpliterator spliterator() {
        return new IntArraySpliterator(array, 0, size, 1040);
    }

    @Override
    public final IntSpliterator primitiveSpliterator() {
        return new IntArraySpliterator(array, 0, size, 1040);
    }


    @Override
    public String toString() {
        // Prints the count of unused slots, then every slot, including those past size.
        return String.format("IntArrayNode[%d][%s]",
                             array.length - size, Arrays.toString(array));
    }


    @Override
    public final void forEach(Object array) {
        // The argument must be an IntSink; only the first size elements reach it.
        IntSink ibc = (IntSink) array;
        for (int i = 0; i < size; i++)
            ibc.accept(this.array[i]);
    }

    @Override
    public final Object[] toArray(ArrayGenerator gen) {
        return NodeHelpers.toBoxedArray(this, gen);
    }

    @Override
    public final void forEach(CompatConsumer consumer) {
        NodeHelpers.forEachBoxed(this, consumer);
    }
}
