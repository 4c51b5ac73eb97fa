package internal;

/**
 * Told when the flag values of a store have changed.
 */
public interface ConfigChangeListener {
    void onConfigChanged();
}
