package o;

/**
 * A feature flag that may be missing from a build: isAvailable tells whether it is, isEnabled its value.
 */
public interface FeatureFlag {
    boolean isAvailable();

    boolean isEnabled();
}
