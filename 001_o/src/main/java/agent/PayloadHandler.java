package agent;

import org.json.JSONObject;

/** A payload step built from its JSON text, read through {@link #payloadBody}. */
public class PayloadHandler extends o.BasePayload {
    public JSONObject payloadBody;

    public PayloadHandler(String text) {
        super(text);
        payloadBody = payload;
    }
}
