package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params of the payload step being built: {@link BasePayloadTask} holds them here when it
 * is created, and the step reads its values by key.
 */
public final class PayloadStore {
    private static JSONObject current;

    private PayloadStore() {
    }

    static void hold(JSONObject params) {
        current = params;
    }

    /** Throws when no params are held or the key is missing, like JSONObject.getString. */
    public static String getString(String key) throws JSONException {
        if (current == null) {
            throw new JSONException("No payload params");
        }
        return current.getString(key);
    }
}
