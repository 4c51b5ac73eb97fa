package app;

import java.util.Objects;

/** A function of one value (the bundled stream library's function). */
public interface CompatFunction {
    Object apply(Object value);

    /** This function, then {@code after} on its result. */
    default CompatFunction andThen(CompatFunction after) {
        Objects.requireNonNull(after);
        return value -> after.apply(apply(value));
    }

    /** {@code before}, then this function on its result. */
    default CompatFunction compose(CompatFunction before) {
        Objects.requireNonNull(before);
        return value -> apply(before.apply(value));
    }
}
