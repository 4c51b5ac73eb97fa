package core;

import org.json.JSONException;
import org.json.JSONObject;

/** A knob set of the merged profile, as the payload state machine handles it ({@link o.Restriction}). */
public class KnobSetRestriction extends o.Restriction {

    /**
     * A knob set of the stored merged profile. Its id is the CRC of its content (type, priority and
     * parameters), as the state machine compares it with the ids it applied last time: a changed
     * knob set gets a new id and is applied again.
     */
    public KnobSetRestriction(JSONObject json) throws JSONException {
        super(json);
        java.util.zip.CRC32 crc32 = new java.util.zip.CRC32();
        crc32.update((type + "|" + hierarchy + "|" + payload).getBytes());
        this.id = json.has("crc") ? json.getInt("crc") : Math.abs((int) crc32.getValue());
    }

    public KnobSetRestriction(int id, String type, JSONObject payload) {
        super(id, type, payload);
    }

    /** The knob set type of a payload type number, e.g. 7 gives "WifiKnobSet"; "" when unknown. */
    public static String nameFor(int payloadType) {
        return agent.PayloadItem.knobSetName(payloadType);
    }
}
