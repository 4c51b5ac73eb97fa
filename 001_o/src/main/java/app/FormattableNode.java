package app;

/** A node that a {@link NodeFormatter} writes as text. */
public interface FormattableNode {
    String format(NodeFormatter formatter);
}
