package o;

import android.app.job.JobScheduler;
import android.content.Context;

import java.util.ArrayList;

/** Other names the callers use for the job bookkeeping of {@link JobHelper}. */
public class JobIdHelper extends JobHelper {

    /** No pending job of the app has this id. */
    public static boolean isJobIdAvailable(Context context, int jobId) {
        return ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(jobId) == null;
    }

    /** The ids of the pending jobs of one kind (their "jobType" extra). */
    public static ArrayList<Integer> findJobIds(Context context, String jobType) {
        return getJobIds(context, jobType);
    }
}
