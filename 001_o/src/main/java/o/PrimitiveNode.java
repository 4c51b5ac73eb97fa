package o;

/**
 * A node of int, long or double values of the bundled stream library (its {@code Node.OfPrimitive}):
 * its values copy into a primitive array of the node's kind, and its children are nodes of the same
 * kind.
 */
interface PrimitiveNode extends Node {
    /** The child at {@code index} (0 to {@link #getChildCount()} - 1). */
    PrimitiveNode getChild(int index);

    /**
     * Copies the values of this node into {@code array} (an int[], long[] or double[] matching the
     * node), starting at {@code offset}.
     */
    void copyInto(Object array, int offset);
}
