package o;

import java.util.Objects;

/**
 * An action on two values (the bundled stream library's bi-consumer), such as a collector's
 * accumulator that adds an element to its container.
 */
public interface PairConsumer {
    void accept(Object first, Object second);

    /** This action, then {@code after}, on the same two values. */
    default PairConsumer andThen(PairConsumer after) {
        Objects.requireNonNull(after);
        return (first, second) -> {
            accept(first, second);
            after.accept(first, second);
        };
    }
}
