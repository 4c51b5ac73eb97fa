package agent;

import android.content.Context;
import android.os.UserManager;

/** Whether unknown sources are open, and whether a pending APK install still needs them. */
public final class UnknownSourcesState {

    private UnknownSourcesState() {
    }

    /** Unknown sources are open: the no_install_unknown_sources restriction is not set. */
    public static boolean isEnabled() {
        UserManager um = (UserManager) AgentApp.context().getSystemService(Context.USER_SERVICE);
        return um != null && !um.hasUserRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES);
    }

    /** Some APK installs are still pending (entries older than seven days are dropped first). */
    public static boolean isStillRequired() {
        return o.ActionHelper.cleanupPendingApks();
    }
}
