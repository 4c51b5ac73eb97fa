package core;

import o.AppHidingPayload;

import org.json.JSONArray;

/** The stored list of installed apps, kept up to date by {@link AppHidingPayload}. */
public class InstalledAppsStore {

    public static JSONArray getJsonArray() {
        return AppHidingPayload.loadInstalledApps();
    }

    /** Adds or removes one package in the stored lists. */
    public static void updateAppRecord(String packageName, boolean added) {
        AppHidingPayload.updateInstalledApp(packageName, added);
    }

    /**
     * Called when the password is not compliant: hides the managed apps. The flag is the
     * emergency mode of applyHiddenApps (true keeps the dialer visible).
     */
    public static void setCompliant(boolean deviceInEmergencyMode) {
        AppHidingPayload.applyHiddenApps(deviceInEmergencyMode);
    }
}
