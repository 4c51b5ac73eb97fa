package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payload step built from the payload's JSON text (its payloadParams). The parsed object is
 * held under each name the subclasses use; it is null when the text is not a JSON object.
 */
public class BasePayload {
    public JSONObject payload;
    public JSONObject json;
    public JSONObject payloadJson;

    public BasePayload(String text) {
        try {
            payload = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        json = payload;
        payloadJson = payload;
    }
}
