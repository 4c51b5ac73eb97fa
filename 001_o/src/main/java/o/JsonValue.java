package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A value that is already JSON. As a report value ({@link JsonValueNode}) it is written as its
 * text. Built from JSON text, the text is parsed: type 0 is an object (objectValue), 1 an array
 * (arrayValue), 2 anything else, including text that does not parse.
 */
public class JsonValue extends JsonValueNode {
    public Integer type;
    public JSONObject objectValue;
    public JSONArray arrayValue;

    public JsonValue(Object value) {
        super(value);
        setType(value);
    }

    public JsonValue(String text) {
        Object parsed;
        try {
            parsed = text == null ? null : new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            parsed = null;
        }
        value = parsed;
        setType(parsed);
    }

    private void setType(Object parsed) {
        if (parsed instanceof JSONObject) {
            type = 0;
            objectValue = (JSONObject) parsed;
        } else if (parsed instanceof JSONArray) {
            type = 1;
            arrayValue = (JSONArray) parsed;
        } else {
            type = 2;
        }
    }
}
