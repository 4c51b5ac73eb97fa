package o;

/** The code that computes a {@link Lazy} value once (Kotlin's {@code () -> T}). */
public interface Initializer<T> {
    T invoke();
}
