package o;

import android.util.Log;

/**
 * The crash reporter's logger (tag FirebaseCrashlytics); get() hands out the shared one.
 */
public class DebugLog {
    static final String TAG = "FirebaseCrashlytics";
    private static final DebugLog INSTANCE = new DebugLog();

    DebugLog() {
    }

    public static DebugLog get() {
        return INSTANCE;
    }

    public void d(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }
}
