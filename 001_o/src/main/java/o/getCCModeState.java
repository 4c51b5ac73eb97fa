package o;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

/** The original (obfuscated) name of the prefs helper; hands on to {@link PrefsHelper}. */
public final class getCCModeState {

    private getCCModeState() {
    }

    public static String RatingCompat(Context context, String file, String key) {
        return PrefsHelper.getString(context, file, key);
    }

    public static int RemoteActionCompatParcelizer(Context context, String file, String key) {
        return PrefsHelper.getInt(context, file, key);
    }

    public static void RemoteActionCompatParcelizer(Context context, String file, String key, boolean value) {
        PrefsHelper.putBoolean(context, file, key, value);
    }

    public static boolean read(Context context, String file, String key) {
        return PrefsHelper.getBoolean(context, file, key);
    }

    public static void write(Context context, String file, String key, ArrayList<String> value) {
        PrefsHelper.putStringList(context, file, key, value);
    }

    public static ArrayList<String> MediaBrowserCompat$MediaItem(Context context, String file, String key) {
        return PrefsHelper.getStringList(context, file, key);
    }

    public static ArrayList<String> getStringList(Context context, String file, String key) {
        return PrefsHelper.getStringList(context, file, key);
    }

    public static void MediaBrowserCompat$CustomActionResultReceiver(Context context, String file, String key, String value) {
        PrefsHelper.putString(context, file, key, value);
    }

    public static JSONArray getJsonArray(Context context, String file, String key) {
        return PrefsHelper.getJsonArray(context, file, key);
    }

    public static void putJsonArray(Context context, String file, String key, JSONArray value) {
        PrefsHelper.putJsonArray(context, file, key, value);
    }

    /** Clears the stored profiles and payloads (the "getPayloadPref" file), as Prefs.resetPayloadState. */
    public static void IconCompatParcelizer(Context context) {
        PrefsHelper.clear(context, "getPayloadPref");
    }
}
