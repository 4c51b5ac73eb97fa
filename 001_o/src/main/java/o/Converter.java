package o;

/**
 * Declares no methods; only the type parameters F and T.
 */
public interface Converter<F, T> {
}
