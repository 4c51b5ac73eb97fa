package o;

import android.app.ActivityManager;
import android.content.Context;

/** Whether a screen-sharing session runs: its foreground service (core.ScreenSharingService) is up. */
public class ScreenSharing {

    @SuppressWarnings("deprecation")
    public static boolean isActive() {
        ActivityManager manager = (ActivityManager) ContextProvider.get().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("core.ScreenSharingService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
