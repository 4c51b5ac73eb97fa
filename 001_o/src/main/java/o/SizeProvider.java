/*
 * Declares a single method that reports a size as a long value.
 */
package o;

public interface SizeProvider {
    long getSize();
}
