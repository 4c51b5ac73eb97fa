/*
 * Exposes the installed-app list kept in preferences as an info item under the key installedApps,
 * parsed as a JSON array.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;

public final class InstalledAppsItem extends InfoItem {

    private static JSONArray loadInstalledApps() {
        String installedApps = PreferenceStore.getString(AgentApp.getContext(), "IxlabexAgentPrefs", "installedAppWithDetails");
        try {
            // An empty stored string gives an empty array, while malformed JSON gives null, which
            // is still wrapped in JsonValue.
            if (installedApps.isEmpty()) {
                installedApps = "[]";
            }
            return new JSONArray(installedApps);
        } catch (JSONException e) {
            return null;
        }
    }

    public InstalledAppsItem() {
        super("installedApps", new JsonValue(loadInstalledApps()));
    }

}
