package core;

import org.json.JSONException;
import org.json.JSONObject;

/** A knob set of the merged profile, as the payload state machine handles it ({@link o.Restriction}). */
public class KnobSetRestriction extends o.Restriction {

    public KnobSetRestriction(JSONObject json) throws JSONException {
        super(json);
    }

    public KnobSetRestriction(int id, String type, JSONObject payload) {
        super(id, type, payload);
    }

    /** The knob set type of a payload type number, e.g. 7 gives "WifiKnobSet"; "" when unknown. */
    public static String nameFor(int payloadType) {
        return agent.PayloadItem.knobSetName(payloadType);
    }
}
