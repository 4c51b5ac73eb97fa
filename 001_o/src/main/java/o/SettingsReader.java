package o;

import android.content.Context;

/** Reads a stored setting of the agent (IxlabexAgentPrefs) by key. */
public final class SettingsReader {
    private SettingsReader() {
    }

    /** The stored flag (a boolean, or its text), or null when the setting was never stored. */
    public static Boolean readBoolean(Context context, String key) {
        Object value = PrefsHelper.getStoredValue(context, "IxlabexAgentPrefs", key);
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.valueOf(String.valueOf(value));
    }
}
