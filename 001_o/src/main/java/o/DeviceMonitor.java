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

    /**
     * Whether restrictions go through the parent-profile API: the agent owns the work profile of an
     * organization-owned device.
     */
    public static boolean useNewRestrictionApi(Context context) {
        return DeviceAdminHelper.isOrganizationOwnedProfile(context);
    }

    public static void onScreenOn() {
        DeviceUtil.updateActiveTimeInit();
    }

    public static void onScreenOff() {
        DeviceUtil.updateActiveTime();
    }
}
