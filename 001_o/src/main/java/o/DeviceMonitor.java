package o;

import android.content.Context;

/**
 * Device monitoring on screen changes: it runs only for an active admin, and keeps the
 * screen-active time of {@link DeviceUtil} up to date.
 */
public final class DeviceMonitor {

    public static boolean isMonitoringAllowed(Context context) {
        return DeviceState.isAdminActive(context);
    }

    /** Folds the running screen-on session into the stored active time. */
    public static void updateMonitoring(Context context) {
        DeviceUtil.getActiveTime();
    }

    public static void onScreenOn() {
        DeviceUtil.updateActiveTimeInit();
    }

    public static void onScreenOff() {
        DeviceUtil.updateActiveTime();
    }
}
