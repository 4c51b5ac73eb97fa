package o;

import java.util.Optional;

/** Turns the stream library's {@link OptionalValue} into a {@code java.util.Optional}. */
public final class OptionalBridge {
    private OptionalBridge() {
    }

    /** The same value, or empty; null stays null. */
    public static Optional toJava(OptionalValue value) {
        if (value == null) {
            return null;
        }
        return value.isPresent() ? Optional.of(value.get()) : Optional.empty();
    }
}
