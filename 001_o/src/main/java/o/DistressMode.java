package o;

import android.content.Context;

/** The emergency-mode check applies once the device is enrolled with a server ({@link DistressChecker}). */
public class DistressMode {

    public static boolean isEnabled(Context context) {
        return EnrollmentState.isEnrolled(context);
    }
}
