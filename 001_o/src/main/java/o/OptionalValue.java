package o;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A value that may be absent (the bundled stream library's optional), such as the result of a
 * reduction that saw no elements.
 */
public final class OptionalValue<T> {
    private static final OptionalValue<?> EMPTY = new OptionalValue<>(null);

    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> empty() {
        return (OptionalValue<T>) EMPTY;
    }

    /** The optional holding {@code value}, which must not be null. */
    public static <T> OptionalValue<T> read(T value) {
        return new OptionalValue<>(Objects.requireNonNull(value));
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
