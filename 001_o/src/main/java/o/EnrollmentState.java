package o;

import android.content.Context;

/** Enrolment state checks. */
public class EnrollmentState {

    public static boolean isEnrolled(Context context) {
        return IxlabexAgentApplication.isEnrolled(context);
    }
}
