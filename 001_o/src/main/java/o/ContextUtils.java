package o;

import android.content.Context;

/** Crashlytics' context helpers: the values the app's resources carry for the crash reports. */
final class ContextUtils {
    /** The string resource a Unity build adds with its editor version (Crashlytics' key). */
    static final String UNITY_EDITOR_VERSION = "com.google.firebase.crashlytics.unity_version";

    private ContextUtils() {
    }

    /** The Unity editor version of the app, or null when the app is no Unity build. */
    static String resolveValue(Context context) {
        return new ResourceNameResolver(context).resolve(UNITY_EDITOR_VERSION);
    }
}
