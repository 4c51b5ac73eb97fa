package o;

import org.json.JSONArray;

/** The original (obfuscated) name of a JSON array report value, written as its text. */
public class setCCMode extends JsonValueNode {

    public setCCMode(JSONArray value) {
        super(value);
    }
}
