package agent;

import org.json.JSONException;
import org.json.JSONObject;

/** The device traffic as the agent keeps it under "OEMTrafficStats". */
public final class TrafficData {

    private TrafficData() {
    }

    public static final class Snapshot {

        private Snapshot() {
        }

        /** Received and transmitted byte totals, stored as {"RxB": ..., "TxB": ...}. */
        public static final class Totals {
            public Long receivedBytes;
            public Long transmittedBytes;

            /** Reads RxB and TxB; a missing or unreadable count is 0. */
            public Totals(JSONObject json) {
                receivedBytes = Long.valueOf(json == null ? 0L : json.optLong("RxB", 0L));
                transmittedBytes = Long.valueOf(json == null ? 0L : json.optLong("TxB", 0L));
            }

            public JSONObject toJson() {
                JSONObject json = new JSONObject();
                try {
                    json.put("RxB", receivedBytes == null ? 0L : receivedBytes.longValue());
                    json.put("TxB", transmittedBytes == null ? 0L : transmittedBytes.longValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            }
        }
    }
}
