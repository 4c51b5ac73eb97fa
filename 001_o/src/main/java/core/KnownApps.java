package core;

import org.json.JSONArray;

/** Another name the callers use for {@link InstalledAppsStore}. */
public class KnownApps extends InstalledAppsStore {

    public static JSONArray getPackages() {
        return getJsonArray();
    }

    public static void add(String packageName, boolean added) {
        updateAppRecord(packageName, added);
    }
}
