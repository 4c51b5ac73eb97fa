/*
 * Converts any object to an int; the type parameter T does not appear in the method.
 */
package o;

public interface ToIntConverter<T> {
    int resolve(Object value);
}
