package o;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import core.KnobSetRestriction;

/** Reads the knob sets of the stored merged profile, in the order of its payloads. */
public class ProfileParser {
    public ArrayList<KnobSetRestriction> knobSets = new ArrayList<>();

    public ProfileParser(JSONObject json) {
        for (Restriction restriction : new Profile(json).restrictions) {
            try {
                KnobSetRestriction knobSet = new KnobSetRestriction(restriction.toJson());
                knobSets.add(knobSet);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
