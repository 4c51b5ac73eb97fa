package agent;

import android.content.Context;

/** Reads a setting the applied profiles stored (IxlabexAgentPrefs). */
public final class ProfileUtils {

    private ProfileUtils() {
    }

    /** The stored value as text, or null when it was never stored. */
    public static String getStoredValue(Context context, String key) {
        Object value = PrefsHelper.getStoredValue(context, "IxlabexAgentPrefs", key);
        return value == null ? null : String.valueOf(value);
    }
}
