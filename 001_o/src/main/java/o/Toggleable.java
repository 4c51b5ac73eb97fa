/*
 * Reports two flags: whether something is enabled and whether it is visible.
 */
package o;

public interface Toggleable {
    boolean isEnabled();
    boolean isVisible();
}
