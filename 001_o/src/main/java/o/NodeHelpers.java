package o;

import app.CompatConsumer;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * What a {@link PrimitiveNode} does for callers of objects (the stream library's default methods
 * of its int, long and double nodes): the values are boxed on the way.
 */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** Copies the node's values, boxed, into {@code array} from {@code offset}. */
    public static void copyBoxedInto(PrimitiveNode node, Object[] array, int offset) {
        Object values = node.asPrimitiveArray();
        int length = Array.getLength(values);
        for (int i = 0; i < length; i++) {
            array[offset + i] = Array.get(values, i);
        }
    }

    /** Hands the node's values, boxed, to {@code consumer}. */
    public static void forEachBoxed(PrimitiveNode node, CompatConsumer consumer) {
        node.spliterator().forEachRemaining(consumer);
    }

    /** The node's values, boxed, in a new array from {@code generator}. */
    public static Object[] toBoxedArray(PrimitiveNode node, ArrayGenerator generator) {
        long size = node.getSizeLong();
        if (size >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        Object[] array = (Object[]) generator.newArray((int) size);
        copyBoxedInto(node, array, 0);
        return array;
    }

    /**
     * A builder for a node of {@code exactSize} elements, or of an unknown number when it is -1 (the
     * stream library's {@code Nodes.builder}). The spined builder serves both: it reserves the room
     * when told the size in {@code begin}, and {@code generator} makes the array when the node is
     * copied out.
     */
    public static NodeBuilder builder(long exactSize, ArrayGenerator generator) {
        return new ChunkedNodeBuilder();
    }

    /**
     * The doubles of {@code node} from {@code from} up to, not including, {@code to}: the node
     * itself if that is all of it, else a new array node.
     */
    public static PrimitiveNode truncateDouble(PrimitiveNode node, long from, long to) {
        if (from == 0 && to == node.getSizeLong()) {
            return node;
        }
        double[] values = (double[]) node.asPrimitiveArray();
        return new DoubleArrayNode(Arrays.copyOfRange(values, (int) from, (int) to));
    }
}
