/*
 * Single-method interface that reports whether some flag is on.
 */
package o;

public interface BooleanFlag
{
    boolean isEnabled();
}
