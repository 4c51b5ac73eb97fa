package o;

import org.json.JSONException;
import org.json.JSONObject;

/** One saved app stats event: its time (ts, epoch ms) and event type (et, 1 foreground, 2 background). */
public final class AppEvent {
    public final long timestamp;
    public final int type;

    public AppEvent(JSONObject json) throws JSONException {
        timestamp = json.getLong("ts");
        type = json.getInt("et");
    }
}
