package agent;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/** Another name the callers use for {@link o.AgentState}, with the action and battery helpers. */
public class AgentState extends o.AgentState {

    /** Logs the battery going low (at or below 15 percent) or recovering, with its percentage. */
    public static void reportBatteryLow(boolean low, int batteryPct) {
        Bundle params = new Bundle();
        params.putInt("batteryPct", batteryPct);
        EventLogger.logEvent(getContext(), low ? "BatteryLow" : "BatteryOkay", params);
    }

    public static void setActionsRunning(Context context, boolean running) {
        o.AgentStatus.setActionsRunning(context, running);
    }

    /** The action's data (actionId, actionType, actionParams ...), or null when there is none. */
    public static JSONObject extractActionData(JSONObject action) {
        return action != null && action.has("actionType") ? action : null;
    }

    /** A check-in can be sent ({@link o.AgentState#canSendRequest}). */
    public static boolean canSync() {
        return canSendRequest();
    }

    /** Marks the check-in as running or ended ({@link o.AgentState#setRequestRunning}). */
    public static void setChecking(boolean checking) {
        setRequestRunning(checking);
    }
}
