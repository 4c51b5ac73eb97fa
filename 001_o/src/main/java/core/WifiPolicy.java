package core;

import android.content.Context;
import android.os.UserManager;

/** Wi-Fi restrictions set on this user. */
public final class WifiPolicy {

    private WifiPolicy() {
    }

    /** Changing the Wi-Fi configuration is disallowed (DISALLOW_CONFIG_WIFI). */
    public static boolean isWifiDisallowed(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_WIFI);
    }
}
