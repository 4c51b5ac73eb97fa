package o;

/**
 * A node of int, long or double values of the bundled stream library (its {@code Node.OfPrimitive}):
 * its values copy into a primitive array of the node's kind, and its children are nodes of the same
 * kind.
 */
public interface PrimitiveNode extends Node, ElementNode {
    /** The child at {@code index} (0 to {@link #getChildCount()} - 1). */
    PrimitiveNode getChild(int index);

    /**
     * Copies the values of this node into {@code array} (an int[], long[] or double[] matching the
     * node), starting at {@code offset}.
     */
    void copyInto(Object array, int offset);

    @Override
    int getChildCount();

    /** The values as an array of the node's kind (the node's own array where it can be). */
    Object asPrimitiveArray();

    /** Hands every value, in order, to a consumer of the node's kind. */
    void forEach(Object consumer);

    /** The node's values from {@code from} up to, not including, {@code to}. */
    @Override
    PrimitiveNode slice(long from, long to, ArrayGenerator generator);

    /** A spliterator of the node's kind over its values. */
    PrimitiveSpliterator primitiveSpliterator();
}
