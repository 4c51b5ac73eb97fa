package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * "actionGeofenceTriggered" (relayed by MessengerService from the other profile): the device's
 * place changed, so the stored profiles are merged and applied again, as MergerJob does.
 */
public class GeofenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"actionGeofenceTriggered".equals(intent.getAction()) || !AgentStatus.isActive(context)) {
            return;
        }
        try {
            int lastLogicVersion = PrefsHelper.getInt(context, "getPayloadPref", "last_logic_version");
            int crcProfiles = PrefsHelper.getInt(context, "getPayloadPref", "crcProfiles");
            JSONObject storedProfiles = PrefsHelper.getJsonObject(context, "getPayloadPref", "LastProfilesReceived");
            ArrayList<Profile> profiles = new ArrayList<>();
            Iterator<String> keys = storedProfiles.keys();
            while (keys.hasNext()) {
                profiles.add(new Profile(new JSONObject(storedProfiles.getString(keys.next()))));
            }
            new ProfileExpiryTask(context, profiles, lastLogicVersion, crcProfiles).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
