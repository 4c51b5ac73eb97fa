package core;

import android.content.Context;

import java.util.HashMap;

import o.AgentStatus;
import o.DeviceState;
import o.EnrollmentState;

/**
 * Flags of the payload state machine. The check-in flags are those of {@link EnrollmentState}: a
 * check-in asked for while a profile is applied is noted as busy and sent once it is done.
 */
public final class PolicyState {

    /** Start actions go out once per process. */
    private static boolean startActionsRun;

    private PolicyState() {
    }

    /** Trace point left from removed logging; it does nothing. */
    public static void resetKnobSetCache() {
    }

    /** Trace point left from removed logging; it does nothing. */
    public static void clearPendingState() {
    }

    /** Broadcasts are handled only while the agent's device admin is active. */
    public static boolean isReceiverEnabled(Context context) {
        return DeviceState.isEnabled(context);
    }

    public static boolean hasRunStartActions(Context context) {
        return startActionsRun;
    }

    public static void setStartActionsRun(Context context, boolean run) {
        startActionsRun = run;
    }

    /** A check-in was asked for while the profile was being applied. */
    public static boolean isReportPending() {
        return EnrollmentState.isBusy();
    }

    public static void setReportPending(boolean pending) {
        EnrollmentState.setBusy(pending);
    }

    /** The device is enrolled, so the check-in can be sent. */
    public static boolean needsSendToken() {
        return EnrollmentState.canRequest();
    }

    /** A check-in and the application of its profile are running. */
    public static void setSyncing(boolean syncing) {
        EnrollmentState.setPending(syncing);
        AgentStatus.setSyncing(syncing);
    }

    /** Adds the device id and the common parameters to the check-in request. */
    public static void saveToken(Context context, HashMap<String, String> params) {
        EnrollmentState.storeRequestParams(context, params);
    }
}
