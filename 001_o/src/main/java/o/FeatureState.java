/*
 * Lets a feature report whether it is enabled and whether it is available.
 */
package o;

public interface FeatureState {
    boolean isEnabled();

    boolean isAvailable();
}
