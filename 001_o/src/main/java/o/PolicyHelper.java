package o;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the applied policy values: the boolean restriction keys (allowAdjustVolume,
 * allowUnknownSources ...) of the merged profile stored by ProfileMerger.
 */
public class PolicyHelper {

    /** Left over from a stripped log call. */
    public static void refresh() {
    }

    /** The value of the policy key in the merged profile, or defaultValue when it has none. */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            String merged = PrefsHelper.getString(context, "getPayloadPref", "mergedProfile");
            if (merged.isEmpty()) {
                return defaultValue;
            }
            Object value = find(new JSONObject(merged), key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    private static Object find(Object node, String key) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            if (object.has(key)) {
                return object.opt(key);
            }
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                Object found = find(object.opt(keys.next()), key);
                if (found != null) {
                    return found;
                }
            }
        }
        else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                Object found = find(array.opt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
