package o;

import org.json.JSONArray;

/** The stored list of installed package names, kept by {@link AppHidingPayload}. */
public final class AppListStore {

    public static JSONArray getPackageNames() {
        return AppHidingPayload.loadInstalledApps();
    }
}
