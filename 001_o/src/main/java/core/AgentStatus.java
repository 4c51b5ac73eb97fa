package core;

/** Another name the callers use for {@link o.AgentStatus}. */
public class AgentStatus extends o.AgentStatus {

    public static boolean isProvisioned(android.content.Context context) {
        return o.PolicyUtils.isProvisioned(context);
    }

    /** The SSIDs of the Wi-Fi whitelist the payload stored (getPayloadPref wiFiWhitelist). */
    public static java.util.ArrayList<String> getWhitelistedSsids(android.content.Context context) {
        java.util.ArrayList<String> ssids = new java.util.ArrayList<>();
        java.util.Iterator<String> keys = o.PrefsHelper.getJson(context, "getPayloadPref", "wiFiWhitelist").keys();
        while (keys.hasNext()) {
            ssids.add(keys.next());
        }
        return ssids;
    }

    /** A web kiosk is set: the payload stored its sites (getPayloadPref webLockSites). */
    public static boolean isWebLockActive(android.content.Context context) {
        org.json.JSONArray sites = o.PrefsHelper.getJsonArray(context, "getPayloadPref", "webLockSites");
        return sites != null && sites.length() > 0;
    }
}
