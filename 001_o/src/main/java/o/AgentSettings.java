package o;

import android.content.Context;

/**
 * The agent's settings under the name its callers use: the policy values received from the server
 * (IxlabexAgentPrefs, e.g. allowEraseContentAndSettings) and the running flag of the action queue
 * ({@link AgentStatus}).
 */
public class AgentSettings {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        Boolean value = PrefsHelper.getBooleanOrNull(context, "IxlabexAgentPrefs", key);
        return value == null ? defaultValue : value;
    }

    public static boolean isActionsStarted(Context context) {
        return AgentStatus.isActionsRunning(context);
    }

    public static void setActionsStarted(Context context, boolean started) {
        AgentStatus.setActionsRunning(context, started);
    }
}
