package o;

import android.content.Context;

/** Enrolment state checks. */
public class EnrollmentState {

    /** Enrolled with the management server (set by the enrolment screen once the server has confirmed). */
    public static boolean isEnrolled(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "IsEnrolled");
    }

    // The push/companion check-in (request 0): one runs at a time; one asked for meanwhile is noted
    // as busy.
    private static volatile boolean pending;
    private static volatile boolean busy;

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean isPending) {
        pending = isPending;
    }

    public static void setBusy(boolean isBusy) {
        busy = isBusy;
    }

    /** A check-in was asked for while one was pending. */
    public static boolean isBusy() {
        return busy;
    }

    /** A check-in can be sent once the device is stored as enrolled. */
    public static boolean canRequest() {
        return SetupReporter.isEnabled();
    }

    /** Adds the device id and the parameters every device request carries. */
    public static void storeRequestParams(Context context, java.util.HashMap<String, String> params) {
        SetupReporter.addParams(context, params);
    }

    /** The kiosk (COSU) apps of the payload, as stored in getPayloadPref CosuAppPrefs. */
    public static org.json.JSONArray loadCosuApps(Context context) {
        return PrefsHelper.getJsonArray(context, "getPayloadPref", "CosuAppPrefs");
    }

    /** The installation steps have reached status 4 (enrolled). */
    public static boolean isSetupComplete(Context context) {
        return DeviceState.isProvisioningDone(context);
    }

    /** The completion request is still to be sent (see {@link SetupReporter#isEnabled}). */
    public static boolean isCompletionPending() {
        return SetupReporter.isEnabled();
    }

    /** Stores the setup step reached (see {@link SetupReporter#setStep}). */
    public static void setState(Context context, int step) {
        SetupReporter.setStep(context, step);
    }

    public static void addParams(Context context, java.util.HashMap<String, String> params) {
        SetupReporter.addParams(context, params);
    }
}
