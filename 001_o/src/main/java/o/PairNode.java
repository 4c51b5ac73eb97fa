package o;

/**
 * A node of int, long or double values made of two nodes of that kind, the left one's values
 * first (the stream library's {@code Nodes.ConcNode.OfPrimitive}). A subclass names the array kind.
 */
abstract class PairNode implements PrimitiveNode {
    protected final PrimitiveNode left;
    protected final PrimitiveNode right;
    private final long size;

    PairNode(PrimitiveNode left, PrimitiveNode right) {
        this.left = left;
        this.right = right;
        this.size = left.getSizeLong() + right.getSizeLong();
    }

    /** A new array of this node's kind. */
    public abstract Object newArray(int count);

    @Override
    public final int getChildCount() {
        return 2;
    }

    @Override
    public final PrimitiveNode getChild(int index) {
        if (index == 0) {
            return left;
        }
        if (index == 1) {
            return right;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final long getSizeLong() {
        return size;
    }

    @Override
    public final void copyInto(Object array, int offset) {
        left.copyInto(array, offset);
        right.copyInto(array, offset + (int) left.getSizeLong());
    }

    @Override
    public final Object asPrimitiveArray() {
        if (size >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        Object array = newArray((int) size);
        copyInto(array, 0);
        return array;
    }

    @Override
    public final void forEach(Object consumer) {
        left.forEach(consumer);
        right.forEach(consumer);
    }

    @Override
    public final Object[] toArray(ArrayGenerator generator) {
        return NodeHelpers.toBoxedArray(this, generator);
    }

    @Override
    public String toString() {
        if (size < 32) {
            return String.format("%s[%s.%s]", getClass().getName(), left, right);
        }
        return String.format("%s[size=%d]", getClass().getName(), size);
    }
}
