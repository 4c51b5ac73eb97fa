/*
 * Builds the "networkTrafficStats" named value from device-wide byte totals, per-app traffic and
 * totals kept in preferences between calls. Outside a reboot, each call saves the raw device
 * totals and reports the change since the previously saved ones. After a reboot the counters
 * restart, so the saved totals are added instead. The reboot flag is cleared once handled, so the
 * next call goes back to reporting the change.
 */
package agent;

import android.os.Build;

import java.util.List;

import org.json.JSONObject;

import o.AppContext;
import o.Prefs;

public final class NetworkTrafficStats extends NamedValue {
    public NetworkTrafficStats() {
        super("networkTrafficStats", new ObjectValue(collectFields()));
    }

    private static List<NamedValue> collectFields() {
        AppContext.initialize();
        TrafficData.Snapshot.Totals storedTotals;
        // Null on the first run, in which case the current totals are reported unchanged.
        JSONObject storedJson = Prefs.getJson(AppContext.get(), "IxlabexAgentPrefs", "OEMTrafficStats");
        if (storedJson != null) {
            storedTotals = new TrafficData.Snapshot.Totals(storedJson);
        } else {
            storedTotals = null;
        }
        TrafficData.Snapshot.Totals totals = new TrafficData.Snapshot.Totals(DeviceTraffic.readTotals());
        if (Prefs.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "deviceHasRebooted")) {
            // After a reboot the saved totals are added to the current ones and the sum is stored once
            if (storedTotals != null) {
                totals.transmittedBytes = Long.valueOf(totals.transmittedBytes.longValue() + storedTotals.transmittedBytes.longValue());
                totals.receivedBytes = Long.valueOf(totals.receivedBytes.longValue() + storedTotals.receivedBytes.longValue());
                Prefs.putJson(AppContext.get(), "IxlabexAgentPrefs", "OEMTrafficStats", totals.toJson());
            }
            Prefs.putBoolean(AppContext.get(), "IxlabexAgentPrefs", "deviceHasRebooted", false);
        } else {
            // Stores the current totals, then reports only the difference to the saved ones
            Prefs.putJson(AppContext.get(), "IxlabexAgentPrefs", "OEMTrafficStats", totals.toJson());
            if (storedTotals != null) {
                totals.transmittedBytes = Long.valueOf(totals.transmittedBytes.longValue() - storedTotals.transmittedBytes.longValue());
                totals.receivedBytes = Long.valueOf(totals.receivedBytes.longValue() - storedTotals.receivedBytes.longValue());
            }
        }
        // Per-app figures need API level 23 or later; on older versions null is passed instead.
        return new TrafficStatsFields(totals, Build.VERSION.SDK_INT >= 23 ? AppTraffic.collect(AppContext.get()) : null).fields;
    }
}
