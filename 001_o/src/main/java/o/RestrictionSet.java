package o;

import org.json.JSONObject;

/** The stored clear profile ("clearProfile") read as a {@link Profile}. */
public class RestrictionSet extends Profile {

    public RestrictionSet(JSONObject json) {
        super(json);
    }
}
