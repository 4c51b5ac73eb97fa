package o;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the applied policies: the merged profile stored by ProfileMerger (see {@link PolicyHelper}). */
public class Policies extends PolicyHelper {

    /** An allow... key of the merged profile; a key the profile does not set allows. */
    public static boolean isAllowed(Context context, String key) {
        return getBoolean(context, key, true);
    }

    /** The agent manages the whole device, as its device owner. */
    public static boolean isManagedModeActive(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    /** The WifiKnobSet payload of the merged profile (payloadParams keyed by SSID), or null. */
    public static JSONObject getWifiPayload(Context context) {
        try {
            JSONArray payloads = new JSONObject(PrefsHelper.getString(context, "getPayloadPref", "mergedProfile")).optJSONArray("payloads");
            for (int i = 0; payloads != null && i < payloads.length(); i++) {
                JSONObject payload = payloads.optJSONObject(i);
                if (payload != null && "WifiKnobSet".equals(payload.optString("payloadType"))) {
                    return payload;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
