package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Arrays;

/**
 * A node of the doubles of an array (the stream library's {@code Nodes.DoubleArrayNode}): the
 * first {@code size} values of {@code array} are the node's.
 */
class DoubleArrayNode implements PrimitiveNode {
    final double[] array;
    int size;

    /** An empty node with room for {@code capacity} values. */
    DoubleArrayNode(long capacity) {
        if (capacity >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        this.array = new double[(int) capacity];
        this.size = 0;
    }

    /** A full node of the given array (not copied). */
    DoubleArrayNode(double[] array) {
        this.array = array;
        this.size = array.length;
    }

    @Override
    public final PrimitiveNode getChild(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    @Override
    public final long getSizeLong() {
        return size;
    }

    @Override
    public final Object asPrimitiveArray() {
        return array.length == size ? array : Arrays.copyOf(array, size);
    }

    @Override
    public final void copyInto(Object target, int offset) {
        System.arraycopy(array, 0, (double[]) target, offset, size);
    }

    @Override
    public final void copyInto(Object[] target, int offset) {
        NodeHelpers.copyBoxedInto(this, target, offset);
    }

    @Override
    public final void forEach(Object consumer) {
        DoubleSink sink = (DoubleSink) consumer;
        for (int i = 0; i < size; i++) {
            sink.accept(array[i]);
        }
    }

    @Override
    public final void forEach(CompatConsumer consumer) {
        NodeHelpers.forEachBoxed(this, consumer);
    }

    @Override
    public final ElementSpliterator spliterator() {
        return primitiveSpliterator();
    }

    @Override
    public final DoubleSpliterator primitiveSpliterator() {
        return new DoubleArraySource(array, 0, size, 1040);
    }

    @Override
    public final PrimitiveNode slice(long from, long to, ArrayGenerator generator) {
        return NodeHelpers.truncateDouble(this, from, to);
    }

    @Override
    public final Object[] toArray(ArrayGenerator generator) {
        return NodeHelpers.toBoxedArray(this, generator);
    }

    @Override
    public String toString() {
        return String.format("DoubleArrayNode[%d][%s]", array.length - size, Arrays.toString(array));
    }
}
