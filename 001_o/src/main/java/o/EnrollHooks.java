package o;

/** What is left of a removed call made once the enrolment completes: onEnrolled() does nothing. */
public class EnrollHooks {

    public static void onEnrolled() {
    }
}
