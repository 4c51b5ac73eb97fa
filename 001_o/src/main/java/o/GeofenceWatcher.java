package o;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GeofenceLogsKnobSet: its "geofenceAreas" ({"areaId", "name", "latitude", "longitude",
 * "radius"} in metres) are watched against the device's location. Each entering or leaving of an
 * area is logged in geofenceEventsList (which the device report sends as "geofenceLogs", see
 * deleteApn); the areas the device is in are kept in geofenceInstantList. A crossing sends the
 * device report with its logs and tells GeofenceReceiver that the device's place changed.
 */
public final class GeofenceWatcher implements LocationListener {
    static final String EVENTS_FILE = "geofenceEventsListDedicatedSharedPreference";
    private static GeofenceWatcher listening;
    private final Context context;

    private GeofenceWatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Applies the knob set's parameters: stores the areas and starts watching the location. */
    public static void apply(Context context, JSONObject payloadParams) {
        JSONArray areas = payloadParams.optJSONArray("geofenceAreas");
        PrefsHelper.putJsonArray(context, "getPayloadPref", "geofenceAreas", areas == null ? new JSONArray() : areas);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (listening != null) {
                manager.removeUpdates(listening);
            }
            listening = new GeofenceWatcher(context);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listening, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        check(context, location);
    }

    /** Compares the place with each area; returns the number of borders crossed. */
    static int check(Context context, Location location) {
        JSONArray areas = PrefsHelper.getJsonArray(context, "getPayloadPref", "geofenceAreas");
        JSONArray wasInside = PrefsHelper.getJsonArray(context, "IxlabexAgentPrefs", "geofenceInstantList");
        JSONArray inside = new JSONArray();
        JSONArray events = getCCModeState.getJsonArray(context, EVENTS_FILE, "geofenceEventsList");
        int crossed = 0;
        for (int i = 0; i < areas.length(); i++) {
            // The merged profile keeps each area as its JSON text.
            JSONObject area = areas.optJSONObject(i);
            try {
                if (area == null) area = new JSONObject(areas.optString(i));
            } catch (JSONException e) {
                continue;
            }
            String areaId = area.optString("areaId");
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    area.optDouble("latitude"), area.optDouble("longitude"), distance);
            boolean isInside = distance[0] <= area.optDouble("radius", 0);
            if (isInside) inside.put(areaId);
            if (isInside != contains(wasInside, areaId)) {
                crossed++;
                try {
                    events.put(new JSONObject()
                            .put("areaId", areaId)
                            .put("name", area.optString("name"))
                            .put("event", isInside ? "enter" : "exit")
                            .put("latitude", location.getLatitude())
                            .put("longitude", location.getLongitude())
                            .put("time", DateFormatter.format(java.util.Calendar.getInstance())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        PrefsHelper.putJsonArray(context, "IxlabexAgentPrefs", "geofenceInstantList", inside);
        if (crossed > 0) {
            getCCModeState.putJsonArray(context, EVENTS_FILE, "geofenceEventsList", events);
            Intent triggered = new Intent(context, GeofenceReceiver.class);
            triggered.setAction("actionGeofenceTriggered");
            context.sendBroadcast(triggered);
            Intent report = new Intent(context, core.CommandReceiver.class);
            report.putExtra("COMMAND", "updateInfosCommand");
            report.putExtra("alsoGeofenceLogs", true);
            report.putExtra("caller", "GeofenceWatcher");
            context.sendBroadcast(report);
        }
        return crossed;
    }

    static boolean contains(JSONArray ids, String id) {
        for (int i = 0; i < ids.length(); i++) {
            if (id.equals(ids.optString(i))) return true;
        }
        return false;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
