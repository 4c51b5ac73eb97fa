package agent;

import android.content.Context;

import java.util.List;

import o.AppUsage;
import o.NetworkStatsCollector;

/** The per-app network use (API 23 and above), see {@link NetworkStatsCollector#getAppUsage}. */
public final class AppTraffic {

    private AppTraffic() {
    }

    public static List<AppUsage> collect(Context context) {
        return NetworkStatsCollector.getAppUsage(context);
    }
}
