package o;

/** Another name the callers use for {@link DeviceState}. */
public class AgentApp extends DeviceState {

    /** After a reboot: a new screen-active session starts ({@link DeviceUtil#resetAfterReboot}). */
    public static void resetRebootPending() {
        DeviceUtil.resetAfterReboot();
    }

    /** Some location provider (GPS or network) is enabled. */
    public static boolean isLocationProviderEnabled(android.content.Context context) {
        android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
    }

    public static final byte[] resetPasswordToken = AgentState.resetPasswordToken;

    public static boolean isAdminActive() {
        return isAdminActive(getContext());
    }

    /** The device runs in a test harness (automated tests): the setup skips its clean-up. */
    public static boolean isTestMode(android.content.Context context) {
        return android.app.ActivityManager.isRunningInTestHarness();
    }

    /** Owners skip the licence step, as in core.RequirementsActivity. */
    public static boolean skipsKnoxLicense() {
        return isOwnerActive();
    }

    /** The agent manages the whole device: device owner, or the work profile of a company-owned device. */
    public static boolean isDeviceLevelManaged() {
        return DeviceUtil.isDeviceOwner(getContext()) || isCope();
    }

    /**
     * The agent runs in a secondary user, beside the device owner's instance: a user command
     * it cannot carry out itself goes there ("MU_Command_Action").
     */
    public static boolean hasMultiUserAgent() {
        return isSecondaryUser();
    }

    private static final java.util.concurrent.ExecutorService TASK_RUNNER = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Runs the agent's short background tasks one after another. */
    public static java.util.concurrent.ExecutorService getTaskRunner() {
        return TASK_RUNNER;
    }
}
