package o;

import android.net.Uri;

/**
 * Makes the flags of one config namespace: each flag reads its value from this factory's content URI.
 */
public final class ConfigFlagFactory {
    final Uri configUri;

    public ConfigFlagFactory(Uri configUri) {
        this.configUri = configUri;
    }

    /** A boolean flag; "true"/"1"/"yes" ... and "false"/"0"/"no" ... are read as strings too. */
    public final ConfigFlag<Boolean> createFlag(String name, boolean defaultValue) {
        return new ConfigFlag<Boolean>(this, name, Boolean.valueOf(defaultValue), true) {
            @Override
            final Object parseValue(Object value) {
                return ConfigFlag.parseBoolean(name(), value);
            }
        };
    }
}
