/*
 * Declares a single no-argument method that returns a value of type T.
 */
package o;

public interface ValueSupplier<T>
{
    T get();
}
