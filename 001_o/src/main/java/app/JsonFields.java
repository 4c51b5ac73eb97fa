package app;

import org.json.JSONObject;

/** Optional JSON fields: null when the key is absent or JSON null. */
public final class JsonFields {

    private JsonFields() {
    }

    public static Integer optInteger(JSONObject json, String key) {
        return json.isNull(key) ? null : Integer.valueOf(json.optInt(key));
    }

    public static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    public static Boolean optBoolean(JSONObject json, String key) {
        return json.isNull(key) ? null : Boolean.valueOf(json.optBoolean(key));
    }
}
