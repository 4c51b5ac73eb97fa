package core;

import android.content.Context;

import o.AgentStatus;

import org.json.JSONObject;

/** Other names the device admin receiver uses for the agent state checks of {@link AgentStatus}. */
public class AgentStateHelper extends AgentStatus {

    /** Left over from a stripped log call. */
    public static void resetState() {
    }

    /** Left over from a stripped log call on the network stats about to be stored. */
    public static void processNetworkStats(JSONObject networkStats) {
    }

    public static boolean isAgentActive(Context context) {
        return isActive(context);
    }

    public static boolean shouldStoreInstalledAppsLocally() {
        return shouldQueueInstalledApps();
    }

    public static boolean isUpdatePending(Context context) {
        return isActionsRunning(context);
    }

    public static void setUpdatePending(Context context, boolean pending) {
        setActionsRunning(context, pending);
    }
}
