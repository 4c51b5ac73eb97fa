package core;

import android.content.Context;

/** Whether a configured agent may be given a new activation code. */
public class ConfigPolicy {

    /** Only until the device has enrolled with the configuration it has. */
    public static boolean isReconfigurationAllowed(Context context) {
        return !o.EnrollmentState.isEnrolled(context);
    }
}
