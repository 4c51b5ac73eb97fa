package o;

import org.json.JSONObject;

/** The device-wide traffic counters since boot, as kept by {@link DeviceHelper}. */
public final class TrafficStatsProvider {

    /** {"RxB": bytes received, "TxB": bytes sent}, or an empty object when unsupported. */
    public static JSONObject current() {
        return DeviceHelper.getTrafficStatsJson();
    }
}
