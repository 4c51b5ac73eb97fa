package o;

import org.json.JSONObject;

/** Another name the callers use for {@link Profile}, read from its stored JSON. */
public class RestrictionProfile extends Profile {

    public RestrictionProfile(JSONObject json) {
        super(json);
    }
}
