package o;

import android.content.Context;

import java.util.ArrayList;

/**
 * The app's job bookkeeping under the names its callers use. The work is done by the job helpers
 * that live in {@link WifiSleepPolicy}; jobs carry their kind in the "jobType" extra and their
 * profile in "profileID".
 */
public class JobHelper {

    /** Cancels every pending job of the app. */
    public static void resetJobs(Context context) {
        WifiSleepPolicy.cancelAllJobs(context);
    }

    /** A job id no pending job uses, or -1. */
    public static int nextJobId() {
        return WifiSleepPolicy.generateUniqueJobId();
    }

    /** The ids of the pending jobs of one kind ("expiration", "cronJob" ...). */
    public static ArrayList<Integer> getJobIds(Context context, String jobType) {
        return WifiSleepPolicy.getJobIdsByType(context, jobType);
    }

    public static ArrayList<Integer> getScheduledJobIds(Context context, String jobType) {
        return WifiSleepPolicy.getJobIdsByType(context, jobType);
    }

    /** The ids of the profiles received before but no longer in the last received set. */
    public static ArrayList<Integer> getScheduledProfileIds(Context context) {
        return WifiSleepPolicy.getNewProfileJobIds(context);
    }

    /** The ids of the pending jobs of one profile. */
    public static ArrayList<Integer> getScheduleIds(Context context, int profileId) {
        return WifiSleepPolicy.getJobIdsByProfileId(context, profileId);
    }

    /** Hands the given job ids to the scheduler's cancel (the jobs of the dropped profiles). */
    public static void scheduleJobs(Context context, ArrayList<Integer> jobIds) {
        WifiSleepPolicy.cancelJobs(context, jobIds);
    }

    /** Stores the time of a job's run under its kind ("jobsLogs"). */
    public static void logEvent(String jobType) {
        WifiSleepPolicy.logJobRun(jobType);
    }

    public static void onJobFinished(String jobType) {
        WifiSleepPolicy.logJobRun(jobType);
    }
}
