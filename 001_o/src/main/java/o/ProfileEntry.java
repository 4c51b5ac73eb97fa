package o;

import org.json.JSONObject;

/** Another name the callers use for a received {@link Profile}. */
public class ProfileEntry extends Profile {

    public ProfileEntry(JSONObject json) {
        super(json);
    }
}
