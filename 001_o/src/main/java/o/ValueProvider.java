/*
 * Supplies a value of type V on each call to get.
 */
package o;

public interface ValueProvider<V> {
    V get();
}
