/*
 * Declares a predicate over T that combines with and, or and negate into new filters.
 */
package o;

public abstract interface Filter<T>
{
  public abstract Filter<T> and(Filter<? super T> filter);
  
  public abstract Filter<T> negate();
  
  public abstract Filter<T> or(Filter<? super T> filter);
  
  public abstract boolean test(T object);
}
