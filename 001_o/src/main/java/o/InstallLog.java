package o;

import android.util.Log;

/** Debug log of the packages the installed-apps list is updated for. */
public final class InstallLog {

    private static final String TAG = "InstallLog";

    private InstallLog() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String packageName) {
        Log.d(TAG, "installed app updated: " + packageName);
    }
}
