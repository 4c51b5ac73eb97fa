package o;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One payload (knob set) of a profile: its id, its type (e.g. "RestrictionsKnobSet"), its
 * hierarchy (priority) and its parameters. In a profile's JSON it is
 * {"payloadId", "payloadType", "priority", "payloadParams"}.
 */
public class Restriction {
    /** The knob set types the merge keeps (see {@link agent.PayloadItem#KNOB_SET_NAMES}). */
    public static final List<String> SUPPORTED_TYPES = agent.PayloadItem.KNOB_SET_NAMES;

    public int id;
    public int payloadId;
    public String type;
    public String name;
    public int hierarchy;
    public JSONObject payload;

    public Restriction(int id, String type, JSONObject payload) {
        this.id = id;
        this.payloadId = id;
        this.type = type;
        this.name = type;
        this.payload = payload;
    }

    /** A payload as the server sends it; a missing payloadId is -1, missing params are empty. */
    public Restriction(JSONObject json) throws JSONException {
        this(json.has("payloadId") && !json.isNull("payloadId") ? json.getInt("payloadId") : -1,
                json.getString("payloadType"),
                json.optJSONObject("payloadParams") != null ? json.getJSONObject("payloadParams") : new JSONObject());
        this.hierarchy = json.optInt("hierarchy", json.optInt("priority", 0));
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public JSONObject getJsonPayload() {
        return payload;
    }

    public void setJsonPayload(JSONObject payload) {
        this.payload = payload;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("payloadId", payloadId);
        json.put("payloadType", type);
        json.put("priority", hierarchy);
        json.put("payloadParams", payload);
        return json;
    }
}
