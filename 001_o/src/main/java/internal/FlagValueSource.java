package internal;

/**
 * A store of flag values by flag name (see PreferenceFlagLoader).
 */
public interface FlagValueSource {
    /** The stored value of the flag, or null when the store holds none. */
    Object getValue(String key);
}
