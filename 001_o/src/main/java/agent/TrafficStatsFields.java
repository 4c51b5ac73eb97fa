package agent;

import java.util.ArrayList;
import java.util.List;

import o.AppUsage;
import o.ListValue;
import o.LongValue;

/**
 * The fields of the networkTrafficStats report object: the device byte totals and, when the
 * per-app use was read, the list of apps (a null list is written as null).
 */
public final class TrafficStatsFields {
    public final List<NamedValue> fields = new ArrayList<>();

    public TrafficStatsFields(TrafficData.Snapshot.Totals totals, List<AppUsage> apps) {
        fields.add(new NamedValue("transmittedBytes", new LongValue(totals.transmittedBytes)));
        fields.add(new NamedValue("receivedBytes", new LongValue(totals.receivedBytes)));
        fields.add(new NamedValue("apps", new ListValue(apps)));
    }
}
