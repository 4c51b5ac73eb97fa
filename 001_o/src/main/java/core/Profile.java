package core;

import org.json.JSONObject;

/** Another name the callers use for a received {@link o.Profile}. */
public class Profile extends o.Profile {

    public Profile(JSONObject json) {
        super(json);
    }
}
