/*
 * Exposes two boolean values, read as first and second.
 */
package o;

public interface BooleanPair {
    boolean first();

    boolean second();
}
