/*
 * Converts any object to a long; the type parameter T does not appear in the method.
 */
package o;

public interface ToLongConverter<T> {
    long convert(Object value);
}
