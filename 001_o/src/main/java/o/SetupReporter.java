package o;

import android.content.Context;

import java.util.HashMap;

/** Progress of the enrolment: the installation step stored, and the first check-in after it. */
public class SetupReporter {

    /** Stores the installation step (6 while the setup request runs, 4 once enrolled). */
    public static void setStep(Context context, int step) {
        PrefsHelper.putInt(context, "InstallationSharedPreferences", "InstallationStatus", step);
    }

    /** The first check-in is sent once the device is stored as enrolled. */
    public static boolean isEnabled() {
        return PrefsHelper.getBoolean(DeviceState.getContext(), "IxlabexAgentPrefs", "IsEnrolled");
    }

    /** The device id and the parameters every device request carries. */
    public static void addParams(Context context, HashMap<String, String> params) {
        params.put("deviceId", Integer.toString(DeviceState.getDeviceId()));
        RequestParams.addCommon(params);
    }
}
