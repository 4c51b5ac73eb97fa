package core;

/** Logs the run of a job that re-applied the profiles ({@link o.JobHelper#logEvent}). */
public class ProfileApplyTracker {

    public static void onApplied(String jobType) {
        o.JobHelper.logEvent(jobType);
    }
}
