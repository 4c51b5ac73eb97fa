package o;

/**
 * A node of the bundled stream library's result tree: a leaf holds elements, an inner node its
 * children. {@link CountedTask} walks the children, placing each by the sizes before it.
 */
public interface Node {
    /** How many child nodes this one has; a leaf has none. */
    default int getChildCount() {
        return 0;
    }

    /** How many elements this node holds, its children's included. */
    long getSizeLong();
}
