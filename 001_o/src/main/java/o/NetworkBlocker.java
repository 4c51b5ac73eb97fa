package o;

import android.content.Context;

/**
 * The network block of the emergency mode, kept as the "networkBlocked" flag in IxlabexAgentPrefs.
 * The first commit holds no code that cuts the network itself; this keeps the state the callers
 * set.
 */
public class NetworkBlocker {

    private final Context context;

    public NetworkBlocker(Context context) {
        this.context = context;
    }

    public boolean isBlocked() {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "networkBlocked");
    }

    public void setBlocked(boolean blocked) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "networkBlocked", blocked);
    }
}
