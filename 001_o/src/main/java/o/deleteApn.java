/*
 * Builds a "geofenceLogs" startNFC entry from geofence events held in a dedicated
 * shared-preferences store.
 */
package o;

import org.json.JSONArray;

public final class deleteApn extends startNFC {
    public deleteApn() {
        super("geofenceLogs", new setCCMode(takeGeofenceEvents()));
    }

    // Returns the stored geofence events and clears the store, or null when nothing is stored.
    private static JSONArray takeGeofenceEvents() {
        JSONArray geofenceLogs = null;
        JSONArray geofenceLogCollection = getCCModeState.getJsonArray(FirewallResponse$ErrorCode.getAppContext(), "geofenceEventsListDedicatedSharedPreference", "geofenceEventsList");
        // When the stored array is empty nothing is rewritten and null is passed to setCCMode.
        if (geofenceLogCollection.length() > 0) {
            geofenceLogs = geofenceLogCollection;
            JSONArray emptyJSONArray = new JSONArray();
            // Overwriting with an empty array means each stored event is handed out once.
            getCCModeState.putJsonArray(FirewallResponse$ErrorCode.getAppContext(), "geofenceEventsListDedicatedSharedPreference", "geofenceEventsList", emptyJSONArray);

        }

        return geofenceLogs;
    }
}
