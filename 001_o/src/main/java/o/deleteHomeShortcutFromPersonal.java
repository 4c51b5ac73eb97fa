/*
 * Reports whether something is visible and whether it is enabled.
 */
package o;

public interface deleteHomeShortcutFromPersonal {
    boolean isVisible();

    boolean isEnabled();
}
