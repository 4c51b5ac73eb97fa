package o;

import android.content.Context;

/** Agent state checks: the agent counts as active while its device admin is active and enrolled. */
public class AgentStatus {

    public static boolean isActive(Context context) {
        return DeviceState.isAdminActive(context);
    }

    public static boolean isEnabled(Context context) {
        return DeviceState.isEnabled(context);
    }

    /** Set while a payload is being applied; apps installed meanwhile are queued until it ends. */
    private static boolean payloadSyncing;

    public static void setSyncing(boolean syncing) {
        payloadSyncing = syncing;
    }

    public static boolean shouldQueueInstalledApps() {
        return payloadSyncing;
    }

    /** Set while the queued server actions are being run (ApplicatedActionReceiver "startActions"). */
    public static boolean isActionsRunning(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "actionsRunning");
    }

    public static void setActionsRunning(Context context, boolean running) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "actionsRunning", running);
    }
}
