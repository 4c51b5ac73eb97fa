/*
 * Supplies a value of type T each time get is called.
 */
package o;

public abstract interface TypedSupplier<T>
{
  public abstract T get();
}
