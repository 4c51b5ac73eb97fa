package core;

import org.json.JSONObject;

/** Another name the callers use for {@link o.ProfileParser}. */
public class ProfileParser extends o.ProfileParser {

    public ProfileParser(JSONObject json) {
        super(json);
    }
}
