/*
 * Builds per-app network usage entries for the packages recorded in the agent's preferences, and
 * joins a visitor scheme through describe. getAppUsage reads the last collection timestamp and the
 * stored JSON list of installed packages. Once more than 90 minutes have passed since that
 * timestamp, it creates one AppUsageEntry per distinct package from its uid, the timestamp and the
 * system NetworkStatsManager; otherwise it returns an empty list.
 */
package o;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public final class NetworkStatsCollector implements Describable {
    public List<Describable> items;

    public NetworkStatsCollector() {
    }

    public NetworkStatsCollector(List<Describable> arg) {
        items = arg;
    }

    @Override
    public final String describe(Visitor visitor) {
        // Double dispatch: the visitor chooses how this type is handled.
        return visitor.visit(this);
    }

    public static List<AppUsage> getAppUsage(final Context context) {
        List<AppUsage> list = new ArrayList<>();
        long networkStatsTimeStamp = PreferenceStore.getLong(context, "IxlabexAgentPrefs", "savedDetailedNetworkStatsTimeStamp");
        // collect at most once every 90 minutes
        if (System.currentTimeMillis() - networkStatsTimeStamp > 5400000L) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            NetworkStatsManager networkStatsManager = context.getSystemService(NetworkStatsManager.class);
            PackageManager packageManager = context.getPackageManager();
            List<String> addedApps = new ArrayList<>();
            for (String packageName : readInstalledApps(context)) {
                try {
                    // addedApps drops repeated names in the stored list, so each package yields at
                    // most one entry.
                    if (!addedApps.contains(packageName)) {
                        // A package that is no longer installed throws NameNotFoundException and
                        // is skipped without an entry.
                        int uInfo = packageManager.getApplicationInfo(packageName, 0).uid;
                        AppUsageEntry appUsage = new AppUsageEntry(packageName, uInfo, networkStatsTimeStamp, networkStatsManager);
                        addedApps.add(packageName);
                        list.add(appUsage);
                    }
                } catch (PackageManager.NameNotFoundException packege) {
                }
            }
        }
        return list;
    }

    private static List<String> readInstalledApps(Context context) {
        List<String> list = new ArrayList<String>();
        String installedAppsString = PreferenceStore.getString(context, "IxlabexAgentPrefs", "installedApp");
        try {
            // Text that is not a JSON array gives an empty list; a failure partway through keeps
            // the names read before it.
            JSONArray installedAppsArray = new JSONArray(installedAppsString);
            for (int i = 0; i < installedAppsArray.length(); i++) {
                list.add(installedAppsArray.getString(i));
            }
        } catch (JSONException e) {
        }
        return list;
    }
}
