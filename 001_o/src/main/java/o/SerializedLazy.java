package o;

import java.io.Serializable;

/** What a {@link SynchronizedLazy} writes when serialized: its value, already computed. */
final class SerializedLazy<T> implements Lazy<T>, Serializable {
    private final T value;

    SerializedLazy(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
