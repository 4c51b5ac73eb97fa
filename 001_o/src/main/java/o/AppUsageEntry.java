package o;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.net.ConnectivityManager;

/**
 * The network use of one app (by its uid) from a start time until now, summed over Wi-Fi, mobile
 * and Ethernet as {@link NetworkStatsManager} reports it. A network type that cannot be queried
 * (no usage access, no subscriber) adds nothing.
 */
public final class AppUsageEntry extends AppUsage {
    public final int uid;

    public AppUsageEntry(String packageName, int uid, long since, NetworkStatsManager manager) {
        this(packageName, uid, since, System.currentTimeMillis(), manager);
    }

    private AppUsageEntry(String packageName, int uid, long since, long now, NetworkStatsManager manager) {
        this(packageName, uid, since, now, query(manager, uid, since, now));
    }

    private AppUsageEntry(String packageName, int uid, long since, long now, long[] bytes) {
        super(packageName, since, now, bytes[0], bytes[1]);
        this.uid = uid;
    }

    /** {received, transmitted} bytes of the uid between start and end. */
    static long[] query(NetworkStatsManager manager, int uid, long start, long end) {
        long[] bytes = new long[2];
        if (manager == null) {
            return bytes;
        }
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
        for (int type : types) {
            NetworkStats stats = null;
            try {
                stats = manager.queryDetailsForUid(type, null, start, end, uid);
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (stats.hasNextBucket()) {
                    stats.getNextBucket(bucket);
                    bytes[0] += bucket.getRxBytes();
                    bytes[1] += bucket.getTxBytes();
                }
            } catch (Exception e) {
                // this network type cannot be queried here
            } finally {
                if (stats != null) {
                    stats.close();
                }
            }
        }
        return bytes;
    }
}
