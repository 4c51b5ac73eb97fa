package o;

/**
 * Maps T to R. compose runs its argument first, and andThen runs it after.
 */
public interface Converter<T, R>
{
    R convert(final T p0);

    <V> Converter<V, R> compose(final Converter<? super V, ? extends T> p0);

    <V> Converter<T, V> andThen(final Converter<? super R, ? extends V> p0);
}
