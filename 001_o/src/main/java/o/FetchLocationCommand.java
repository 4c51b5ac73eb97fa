package o;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "fetchLocationCommand" (the lost-mode job asks for it, with "fromLostMode"): the device's
 * newest known location, from any of its location providers, goes to the management server as a
 * location snapshot (update_location: latitude, longitude, accuracy, time, lostMode). While it is
 * under way IxlabexAgentPrefs fetchLocationInProgress is set; when the server has answered (or
 * nothing could be sent) "updateLocationComplete" is broadcast, which ends the lost-mode job, and
 * a server action that asked for it gets its result.
 */
public final class FetchLocationCommand implements KioskSetting, RequestListener {
    private static final String COMMAND = "fetchLocationCommand";
    private Intent intent;
    private Context context;

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void apply(Context context) {
        this.context = context.getApplicationContext();
        Location location = newestLocation(context);
        if (location == null) {
            finish("no location known");
            return;
        }
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "fetchLocationInProgress", true);
        JSONObject snapshot = new JSONObject();
        try {
            snapshot.put("latitude", location.getLatitude());
            snapshot.put("longitude", location.getLongitude());
            snapshot.put("accuracy", location.getAccuracy());
            snapshot.put("provider", location.getProvider());
            snapshot.put("time", location.getTime());
            snapshot.put("lostMode", intent.getBooleanExtra("fromLostMode", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mdmToken", TokenCipher.encrypt(TokenCipher.getMdmToken(context), "YOUR_ENCRYPTION_KEY"));
        AgentState.addDeviceParams(context, params);
        params.put("json", snapshot.toString());
        new ApiRequest(1, COMMAND, com.google.firebase.R.updateLocation(), this).send(params, null, -1, 2);
    }

    /** The newest fix any provider of the device has, or null. */
    static Location newestLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return newest;
    }

    @Override
    public void onResponse(int requestId, String body) {
        finish(null);
    }

    @Override
    public void onFinished(int requestId, String message, String statusText, Integer statusCode, String error, String body) {
        finish(message == null ? "location not sent" : message);
    }

    private void finish(String error) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "fetchLocationInProgress", false);
        if (intent.hasExtra("actionId")) {
            ActionReporter.report(context, intent.getStringExtra("actionId"), "FetchLocationAction", error);
        }
        Intent complete = new Intent("updateLocationComplete");
        complete.setPackage(context.getPackageName());
        complete.putExtra("caller", COMMAND);
        context.sendBroadcast(complete);
    }
}
