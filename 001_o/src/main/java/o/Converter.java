/*
 * Converts F to T and chains with converters before or after it.
 */
package o;

public interface Converter<F, T> {
    T convert(final F p0);

    <V> Converter<V, T> compose(final Converter<? super V, ? extends F> p0);

    <V> Converter<F, V> andThen(final Converter<? super T, ? extends V> p0);
}
