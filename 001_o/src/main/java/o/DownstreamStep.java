package o;

/**
 * An action on each element (the bundled stream library's consumer); {@link #chain} gives the
 * action that runs this one and then the next on the same element.
 */
public interface DownstreamStep {
    void acceptObject(Object value);

    DownstreamStep chain(DownstreamStep next);
}
