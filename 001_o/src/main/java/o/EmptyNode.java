package o;

/**
 * The base of the stream library's empty nodes (its {@code Nodes.EmptyNode}): no values, no
 * children; copying or walking it does nothing.
 */
public abstract class EmptyNode {
    public Object[] toArray(ArrayGenerator generator) {
        return (Object[]) generator.newArray(0);
    }

    /** Copies nothing into the primitive array. */
    public void copyInto(Object array, int offset) {
    }

    public long getSizeLong() {
        return 0;
    }

    /** Hands nothing to the value consumer. */
    public void forEach(Object consumer) {
    }

    public int getChildCount() {
        return 0;
    }
}
