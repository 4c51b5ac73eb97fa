/*
 * Single-method interface mapping one long value to another long.
 */
package o;

public interface LongMapping {
    long write(long value);
}
