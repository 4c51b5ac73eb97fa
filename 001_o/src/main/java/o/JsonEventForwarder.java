/*
 * Forwards events to an EventSink as "$A$:" followed by JSON that holds the event name and its
 * Bundle entries as parameters; events that arrive before setSink are dropped.
 */
package o;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEventForwarder implements EventReceiver, EventSinkHolder {
    private EventSink sink;

    @Override
    public final void onEvent(String str, Bundle bundle) {
        EventSink eventSink = this.sink;
        if (eventSink != null) {
            try {
                // Example: event "open" with bundle {id=3} is sent as
                // $A$:{"name":"open","parameters":{"id":3}}; a JSONException skips the send.
                eventSink.send("$A$:" + buildPayload(str, bundle));
            } catch (JSONException unused) {
                DebugLog.get();
            }
        }
    }

    @Override
    public final void setSink(EventSink eventSink) {
        this.sink = eventSink;
        DebugLog.get();
    }

    private static String buildPayload(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }
}
