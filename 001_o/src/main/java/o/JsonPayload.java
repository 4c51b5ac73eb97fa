package o;

import org.json.JSONObject;

/** A payload step built from its JSON text, read through {@link #json}. */
public class JsonPayload extends BasePayload {

    public JsonPayload(String text) {
        super(text);
    }

    public JSONObject getJson() {
        return json;
    }
}
