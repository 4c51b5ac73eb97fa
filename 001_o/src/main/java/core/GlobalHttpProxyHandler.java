package core;

/**
 * Applies a GlobalHttpProxyKnobSet payload: hands it to {@link agent.GlobalProxyPayload}, which
 * reports start and finish. That class reads a whole payload ({"payloadType", "payloadParams"}),
 * so the knob set's parameters are put back into one.
 */
public final class GlobalHttpProxyHandler {

    public GlobalHttpProxyHandler(String payload) {
        new agent.GlobalProxyPayload(envelope("GlobalHttpProxyKnobSet", payload));
    }

    /** The parameters as a whole payload of this type; text that already is one is kept. */
    static String envelope(String type, String params) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(params);
            if (json.has("payloadType")) return params;
            return new org.json.JSONObject().put("payloadType", type).put("payloadParams", json).toString();
        } catch (Exception e) {
            return params;
        }
    }
}
