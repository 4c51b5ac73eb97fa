/*
 * Single-method contract for objects that can report whether they are enabled.
 */
package internal;

public interface EnabledCheck {
    boolean isEnabled();
}
