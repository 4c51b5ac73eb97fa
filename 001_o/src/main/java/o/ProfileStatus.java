package o;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The state of each received profile, by profile id, for the profiles screen. A profile the last
 * merge left out (received in "LastProfilesReceived" but not in "lastProfilesApplied") is
 * "inactive"; a profile with no entry counts as active.
 */
public class ProfileStatus {

    public static JSONObject load(Context context) {
        JSONObject states = new JSONObject();
        // Before the first merge nothing has been left out.
        if (PrefsHelper.getString(context, "getPayloadPref", "mergedProfile").isEmpty()) {
            return states;
        }
        JSONObject received = PrefsHelper.getJson(context, "getPayloadPref", "LastProfilesReceived");
        JSONObject applied = PrefsHelper.getJson(context, "getPayloadPref", "lastProfilesApplied");
        Iterator<String> keys = received.keys();
        while (keys.hasNext()) {
            try {
                String profileId = new JSONObject(received.getString(keys.next())).getString("profileId");
                if (!applied.has(profileId)) {
                    states.put(profileId, "inactive");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return states;
    }

    /** Left from removed logging. */
    public static void trace() {
    }
}
