package o;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import core.KnobSetRestriction;

/** The knob sets of the stored merged profile, read by their name. */
public final class SettingsStore {

    private SettingsStore() {
    }

    /** The payload of the merged profile's first knob set of that name; null when there is none. */
    public static JSONObject getJson(Context context, String knobSetName) {
        String mergedProfile = PrefsHelper.getString(context, "getPayloadPref", "mergedProfile");
        if (mergedProfile == null || mergedProfile.isEmpty()) {
            return null;
        }
        try {
            for (KnobSetRestriction knobSet : new ProfileParser(new JSONObject(mergedProfile)).knobSets) {
                if (knobSetName.equals(knobSet.name)) {
                    return knobSet.payload;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
