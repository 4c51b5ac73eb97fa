package o;

import android.content.Context;

import org.json.JSONObject;

/** JSON objects in the preferences ({@link PrefsHelper#getJson}, {@link PrefsHelper#putJson}). */
public class JsonPreferences {

    /** The stored object, or an empty one. */
    public static JSONObject read(Context context, String file, String key) {
        return PrefsHelper.getJson(context, file, key);
    }

    public static void write(Context context, String file, String key, JSONObject value) {
        PrefsHelper.putJson(context, file, key, value);
    }
}
