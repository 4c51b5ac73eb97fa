package o;

import org.json.JSONObject;

/** The original (obfuscated) name of a JSON object report value, written as its text. */
public class allowCopyContactToSim extends JsonValueNode {

    public allowCopyContactToSim(JSONObject value) {
        super(value);
    }
}
