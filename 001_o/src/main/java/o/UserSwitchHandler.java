package o;

import android.content.Context;

/**
 * When the agent's user goes to the background while user switching is forbidden, switches back
 * to the first user profile ({@link DeviceHelper}); from API 23 after a short delay.
 */
public final class UserSwitchHandler {
    private UserSwitchHandler() {
    }

    public static void onUserBackgroundLegacy(Context context) {
        DeviceHelper.switchToFirstProfile(context);
    }

    public static void onUserBackground(Context context) {
        DeviceHelper.switchToFirstProfileDelayed(context);
    }
}
