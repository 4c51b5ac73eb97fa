package common;

import android.content.Context;

/** The user-session checks of the multi-user commands. */
public final class UserSessionChecks {

    private UserSessionChecks() {
    }

    /**
     * The device owner (in the system user) cannot log itself out: it ends a secondary user's
     * session by switching back to its own user (as o.RemoteInjection#read does).
     */
    public static boolean shouldSwitchUser(Context context) {
        return o.DeviceUtil.isDeviceOwner(context);
    }
}
