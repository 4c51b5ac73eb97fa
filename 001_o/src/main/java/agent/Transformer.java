/*
 * A generic single-method interface that maps an input of type T to a result of type U.
 */
package agent;

public interface Transformer<T, U>
{
    U transform(final T input);
}
