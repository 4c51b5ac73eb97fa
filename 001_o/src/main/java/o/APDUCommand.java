/*
 * Single-method interface that maps an int argument to an untyped Object result.
 */
package o;

public interface APDUCommand {
    Object get(int i);
}
