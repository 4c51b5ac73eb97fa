package o;

/**
 * A two-argument consumer under the name the collecting steps use (they call
 * {@link #write(Object, Object)}: fold an element into a container, or one container into
 * another); it is a {@link PairConsumer}, and write hands on to its accept.
 */
public interface ValueAccumulator extends PairConsumer {
    default void write(Object container, Object value) {
        accept(container, value);
    }
}
