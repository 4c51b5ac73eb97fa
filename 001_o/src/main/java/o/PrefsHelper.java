package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The agent's shared-preferences store. Every value lives under (prefs file, key); JSON values and
 * string lists are kept as JSON text. Unset values read as false, 0, "" or an empty JSON/list.
 * The other helper names used across the app (Prefs, PrefsStore, PreferenceStore ...) extend it.
 */
public class PrefsHelper {

    public static SharedPreferences getPreferences(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor edit(Context context, String file) {
        return getPreferences(context, file).edit();
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return getPreferences(context, file).getBoolean(key, false);
    }

    public static Boolean getBooleanOrNull(Context context, String file, String key) {
        SharedPreferences prefs = getPreferences(context, file);
        return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        edit(context, file).putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String file, String key) {
        return getPreferences(context, file).getInt(key, 0);
    }

    public static int getInt(Context context, String file, String key, int defaultValue) {
        return getIntOrDefault(context, file, key, defaultValue);
    }

    public static int getIntOrDefault(Context context, String file, String key, int defaultValue) {
        return getPreferences(context, file).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        edit(context, file).putInt(key, value).commit();
    }

    public static long getLong(Context context, String file, String key) {
        return getPreferences(context, file).getLong(key, 0L);
    }

    public static void putLong(Context context, String file, String key, long value) {
        edit(context, file).putLong(key, value).commit();
    }

    public static float getFloat(Context context, String file, String key) {
        return getPreferences(context, file).getFloat(key, 0f);
    }

    public static String getString(Context context, String file, String key) {
        return getPreferences(context, file).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        edit(context, file).putString(key, value).commit();
    }

    public static Set<String> getStringSet(Context context, String file, String key) {
        return new HashSet<>(getPreferences(context, file).getStringSet(key, new HashSet<String>()));
    }

    public static void putStringSet(Context context, String file, String key, Set<String> value) {
        edit(context, file).putStringSet(key, value).commit();
    }

    public static JSONObject getJson(Context context, String file, String key) {
        try {
            String text = getString(context, file, key);
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        }
        catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void putJson(Context context, String file, String key, JSONObject value) {
        putString(context, file, key, value == null ? "" : value.toString());
    }

    public static void putJson(Context context, String file, String key, JSONArray value) {
        putJsonArray(context, file, key, value);
    }

    public static JSONArray getJsonArray(Context context, String file, String key) {
        try {
            String text = getString(context, file, key);
            return text.isEmpty() ? new JSONArray() : new JSONArray(text);
        }
        catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static void putJsonArray(Context context, String file, String key, JSONArray value) {
        putString(context, file, key, value == null ? "" : value.toString());
    }

    public static ArrayList<String> getStringList(Context context, String file, String key) {
        JSONArray array = getJsonArray(context, file, key);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static void putStringList(Context context, String file, String key, Collection<String> value) {
        putJsonArray(context, file, key, new JSONArray(value == null ? new ArrayList<String>() : value));
    }

    /** Stores a value of any of the kinds above, chosen by its type. */
    public static void put(Context context, String file, String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(context, file, key, (Boolean) value);
        }
        else if (value instanceof Integer) {
            putInt(context, file, key, (Integer) value);
        }
        else if (value instanceof Long) {
            putLong(context, file, key, (Long) value);
        }
        else if (value instanceof JSONObject) {
            putJson(context, file, key, (JSONObject) value);
        }
        else if (value instanceof JSONArray) {
            putJsonArray(context, file, key, (JSONArray) value);
        }
        else if (value instanceof Collection) {
            putJsonArray(context, file, key, new JSONArray((Collection<?>) value));
        }
        else if (value instanceof Set) {
            putStringSet(context, file, key, (Set<String>) value);
        }
        else {
            putString(context, file, key, value == null ? null : String.valueOf(value));
        }
    }

    public static Object getStoredValue(Context context, String file, String key) {
        return getPreferences(context, file).getAll().get(key);
    }

    public static void clear(Context context, String file) {
        edit(context, file).clear().commit();
    }

    // The other names the callers use for the same operations.

    public static void putObject(Context context, String file, String key, Object value) {
        put(context, file, key, value);
    }

    public static void putValue(Context context, String file, String key, Object value) {
        put(context, file, key, value);
    }

    public static void write(Context context, String file, String key, Object value) {
        put(context, file, key, value);
    }

    public static boolean read(Context context, String file, String key) {
        return getBoolean(context, file, key);
    }

    public static boolean readBoolean(Context context, String file, String key) {
        return getBoolean(context, file, key);
    }

    public static boolean readFlag(Context context, String file, String key) {
        return getBoolean(context, file, key);
    }

    public static boolean getFlag(Context context, String file, String key) {
        return getBoolean(context, file, key);
    }

    public static void putFlag(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void setBoolean(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void writeBoolean(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void saveBoolean(Context context, String file, String key, boolean value) {
        putBoolean(context, file, key, value);
    }

    public static void markFlag(Context context, String file, String key) {
        putBoolean(context, file, key, true);
    }

    public static int readInt(Context context, String file, String key) {
        return getInt(context, file, key);
    }

    public static int getIntValue(Context context, String file, String key) {
        return getInt(context, file, key);
    }

    public static int getState(Context context, String file, String key) {
        return getInt(context, file, key);
    }

    public static void setInt(Context context, String file, String key, int value) {
        putInt(context, file, key, value);
    }

    public static void writeInt(Context context, String file, String key, int value) {
        putInt(context, file, key, value);
    }

    public static void putState(Context context, String file, String key, int value) {
        putInt(context, file, key, value);
    }

    public static void setString(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static void writeString(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static String readString(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static JSONObject getJsonObject(Context context, String file, String key) {
        return getJson(context, file, key);
    }

    public static JSONObject getJSONObject(Context context, String file, String key) {
        return getJson(context, file, key);
    }

    public static JSONObject readJson(Context context, String file, String key) {
        return getJson(context, file, key);
    }

    public static JSONObject readJsonObject(Context context, String file, String key) {
        return getJson(context, file, key);
    }

    public static void putJsonObject(Context context, String file, String key, JSONObject value) {
        putJson(context, file, key, value);
    }

    public static void save(Context context, String file, String key, Object value) {
        put(context, file, key, value);
    }

    public static JSONArray getJSONArray(Context context, String file, String key) {
        return getJsonArray(context, file, key);
    }

    public static JSONArray readJsonArray(Context context, String file, String key) {
        return getJsonArray(context, file, key);
    }

    public static void putJSONArray(Context context, String file, String key, JSONArray value) {
        putJsonArray(context, file, key, value);
    }

    public static ArrayList<String> getList(Context context, String file, String key) {
        return getStringList(context, file, key);
    }

    public static void setStringList(Context context, String file, String key, Collection<String> value) {
        putStringList(context, file, key, value);
    }

    public static void putList(Context context, String file, String key, Collection<String> value) {
        putStringList(context, file, key, value);
    }

    public static void clearPrefs(Context context, String file) {
        clear(context, file);
    }

    /** An int setting such as the stored DeviceId (as CheckDateTimeCommand reads it). */
    public static int getValue(Context context, String file, String key) {
        return getInt(context, file, key);
    }
}
