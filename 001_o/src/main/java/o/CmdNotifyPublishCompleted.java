package o;

import org.json.JSONException;
import org.json.JSONObject;

/** The memory check event published when a memory sample is taken. */
public final class CmdNotifyPublishCompleted {

    public static final class Request {
        /** {"event": "memCheck", "timestamp": the time of the sample}. */
        public final JSONObject command = new JSONObject();

        public Request(String timestamp) {
            try {
                command.put("event", "memCheck");
                command.put("timestamp", timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
