package agent;

import android.content.Context;

/** The Kindermann board's 4-digit boot password, kept by the agent. */
public final class PasswordHelper {

    private static final String PREFS = "IxlabexAgentPrefs";

    private PasswordHelper() {
    }

    /** Makes sure the store is there before it is written. */
    public static void prepare() {
        AgentApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void save(String password) {
        PrefsHelper.putString(AgentApp.getContext(), PREFS, "boardPassword", password);
    }

    public static void setActive(boolean active) {
        PrefsHelper.putBoolean(AgentApp.getContext(), PREFS, "boardPasswordActive", active);
    }
}
