package agent;

import org.json.JSONObject;

import o.TrafficStatsProvider;

/** The device-wide traffic counters since boot ({@link TrafficStatsProvider}). */
public final class DeviceTraffic {

    private DeviceTraffic() {
    }

    /** {"RxB": bytes received, "TxB": bytes sent}, or an empty object when unsupported. */
    public static JSONObject readTotals() {
        return TrafficStatsProvider.current();
    }
}
