/*
 * Single-method contract that reports whether sharing is currently enabled.
 */
package app;

public interface SharingEnabledCheck {
    boolean isSharingEnabled();
}
