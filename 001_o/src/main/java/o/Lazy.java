package o;

/** A value computed on first use and kept (Kotlin's {@code Lazy}); see {@link SynchronizedLazy}. */
public interface Lazy<T> {
    T getValue();
}
