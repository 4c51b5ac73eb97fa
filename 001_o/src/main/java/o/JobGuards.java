package o;

import android.content.Context;

/** The checks the agent's jobs make before they run or schedule their next run. */
public final class JobGuards {

    private JobGuards() {
    }

    /** Jobs are scheduled only while the agent's device admin is active (see DeviceState). */
    public static boolean canScheduleJobs(Context context) {
        return DeviceState.isAdminActive(context);
    }

    /** The device is set up: the installation steps have finished. */
    public static boolean isReady(Context context) {
        return DeviceState.isProvisioningDone(context);
    }

    public static boolean isDeviceAdminActive(Context context) {
        return DeviceState.isAdminActive(context);
    }

    /** Trace point left from removed logging at a job's start; it does nothing. */
    public static void resetJobState(Context context) {
    }
}
