package o;

import org.json.JSONArray;
import org.json.JSONException;

/** Compares an applied restriction value with a requested one (both from the flattened maps). */
public final class JsonValueComparer {

    private JsonValueComparer() {
    }

    /** "boolean", "integer", "string", "array" or "null"; other values by their class name. */
    public static String describeType(Object value) {
        if (value == null || value == org.json.JSONObject.NULL) {
            return "null";
        }
        if (value instanceof Boolean) {
            return "boolean";
        }
        if (value instanceof Integer) {
            return "integer";
        }
        if (value instanceof String) {
            return "string";
        }
        if (value instanceof JSONArray) {
            return "array";
        }
        return value.getClass().getSimpleName();
    }

    /** Both values have the given type; arrays match when they hold equal elements in order. */
    public static boolean valuesMatch(String type, Object current, Object requested) throws JSONException {
        if (type.equalsIgnoreCase("array")) {
            JSONArray a = (JSONArray) current;
            JSONArray b = (JSONArray) requested;
            if (a.length() != b.length()) {
                return false;
            }
            for (int i = 0; i < a.length(); i++) {
                if (!String.valueOf(a.get(i)).equals(String.valueOf(b.get(i)))) {
                    return false;
                }
            }
            return true;
        }
        return String.valueOf(current).equals(String.valueOf(requested));
    }
}
