package o;

/**
 * A sink that collects the elements it is given into a node (the stream library's
 * {@code Node.Builder}): told the count in {@link #begin}, given the elements, then asked for the
 * node with {@link #build()}.
 */
public interface NodeBuilder extends ChainLink {
    ElementNode build();
}
