package o;

import android.content.Context;

/** Whether the agent may handle server messages: it is enrolled with the server. */
public final class SessionChecker {

    public static boolean isSessionActive(Context context) {
        return EnrollmentState.isEnrolled(context);
    }

    /** Left over from a stripped log call. */
    public static void clearSession() {
    }
}
