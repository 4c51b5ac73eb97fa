package agent;

import o.JsonValue;
import o.PrefsHelper;
import o.ReportEntry;

/**
 * The advanced network stats collected from the network logs (category to connections, each
 * {HostName, InetAddr, Port, PckgName, TimeStmp}), as stored.
 */
public final class AdvancedNetStatsModule extends ReportEntry {

    public AdvancedNetStatsModule() {
        super("advancedNetworkStats", new JsonValue(PrefsHelper.getJsonObject(AgentApp.getContext(),
                "advancedNetworkStatsDedicatedSharedPreference", "advancedNetworkStats")));
    }
}
