package o;

import android.content.Context;

import org.json.JSONObject;

/** The last runtime permission payload received, as LocationSnapshotSender stores and reads it. */
public final class RuntimePolicyStore {

    /** Null when no runtime payload has been stored. */
    public static JSONObject getPolicy(Context context) {
        if (PrefsHelper.getString(context, "IxlabexAgentPrefs", "LastRuntimePayloadReceived").isEmpty()) {
            return null;
        }
        return PrefsHelper.getJsonObject(context, "IxlabexAgentPrefs", "LastRuntimePayloadReceived");
    }
}
