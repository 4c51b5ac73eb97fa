package o;

import org.json.JSONObject;

/** The original (obfuscated) name of a profile ({@link Profile}). */
public class getLimitOfOutgoingSms extends Profile {

    public getLimitOfOutgoingSms(JSONObject json) {
        super(json);
    }
}
