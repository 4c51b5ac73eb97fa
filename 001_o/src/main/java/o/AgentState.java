package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Agent state helpers the setup screens use: owner checks, debug build, reset-password token. */
public class AgentState extends DeviceState {

    /** The token the setup registers as the admin's reset-password token. */
    public static final byte[] resetPasswordToken = PASSCODE_TOKEN;

    public static boolean isDeviceOwner() {
        return DeviceUtil.isDeviceOwner(getContext());
    }

    public static boolean isProfileOwner() {
        return DeviceUtil.isProfileOwner(getContext());
    }

    /** Enrolled with a management server ({@link EnrollmentState#isEnrolled}). */
    public static boolean isEnrolled(Context context) {
        return EnrollmentState.isEnrolled(context);
    }

    /** A debuggable build of the agent. */
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDeviceOwner(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    /** The web content filter in force ({@link WebFilterConfig#load}). */
    public static org.json.JSONObject getFilterConfig(Context context) {
        return WebFilterConfig.load(context);
    }

    /** Set while the queued server actions are being run ({@link AgentStatus#isActionsRunning}). */
    public static boolean isActive(Context context) {
        return AgentStatus.isActionsRunning(context);
    }

    public static void setActive(Context context, boolean active) {
        AgentStatus.setActionsRunning(context, active);
    }

    // The check-in flags are those of EnrollmentState (and core.PolicyState): "running" is its
    // pending flag, "pending" (asked for while one runs) is its busy flag.

    /** Payloads are fetched only while the agent's device admin is active. */
    public static boolean isLicensed(Context context) {
        return AgentStatus.isActive(context);
    }

    /** A payload sync can be sent once the device is stored as enrolled. */
    public static boolean canSyncPayload() {
        return EnrollmentState.canRequest();
    }

    public static boolean canSendRequest() {
        return EnrollmentState.canRequest();
    }

    public static boolean isRequestRunning() {
        return EnrollmentState.isPending();
    }

    /** A check-in and the application of its payload are running (as core.PolicyState.setSyncing). */
    public static void setRequestRunning(boolean running) {
        EnrollmentState.setPending(running);
        AgentStatus.setSyncing(running);
    }

    public static void setRequestPending(boolean pending) {
        EnrollmentState.setBusy(pending);
    }

    /** Adds the device id and the parameters every device request carries. */
    public static void addDeviceParams(Context context, java.util.HashMap<String, String> params) {
        EnrollmentState.storeRequestParams(context, params);
    }

    /** Trace point left from removed logging; it does nothing. */
    public static void refresh() {
    }

    /** Trace point left from removed logging; it does nothing. */
    public static void traceJobRun() {
    }
}
