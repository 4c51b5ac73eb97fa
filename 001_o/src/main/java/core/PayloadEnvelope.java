package core;

import o.JsonParseResult;

/**
 * A payload's JSON text, parsed: type 0 for an object (payloadA), 1 for an array (payloadB), -1
 * for neither.
 */
public final class PayloadEnvelope {
    public int type;
    public Object payloadA;
    public Object payloadB;

    public PayloadEnvelope(String text) {
        JsonParseResult result = new JsonParseResult(text);
        type = result.parseResult;
        payloadA = result.jsonObject;
        payloadB = result.jsonArray;
    }
}
