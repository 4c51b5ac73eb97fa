package core;

import o.AdminHelper;
import o.PrefsHelper;

import org.json.JSONArray;

/** The apps allowed in kiosk (COSU) mode, as stored by the app lock payload. */
public final class CosuAppFilter {

    /** True when the package is one of the stored kiosk apps (exact match). */
    public static boolean isCosuAllowedApp(String packageName) {
        JSONArray kioskApps = PrefsHelper.getJsonArray(AdminHelper.appContext(), "getPayloadPref", "CosuAppPrefs");
        for (int i = 0; i < kioskApps.length(); i++) {
            if (packageName.equals(kioskApps.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
