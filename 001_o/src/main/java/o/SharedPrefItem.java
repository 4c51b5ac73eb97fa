package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * One shared preference named for MessengerService's dump: its file, key and value type
 * (1 boolean, 2 int, 3 long, 4 float, 5 string, 6 string set, 7 string list, 8 JSON object,
 * 9 JSON array).
 */
public final class SharedPrefItem {

    private SharedPrefItem() {
    }

    public static JSONObject describe(String file, String key, int type) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("sp_file", file);
        item.put("sp_key", key);
        item.put("sp_type", type);
        return item;
    }

    public static JSONArray toJsonArray(Collection<?> values) {
        return new JSONArray(values);
    }
}
