package o;

import android.content.Context;
import android.os.UserManager;

/** Whether a profile keeps the user from changing Wi-Fi settings (the no_config_wifi user restriction). */
public class WifiRestriction {

    public static boolean isActive() {
        UserManager userManager = (UserManager) ContextProvider.get().getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_WIFI);
    }
}
