package internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import o.ContextProvider;
import o.WifiSleepPolicy;

/**
 * A check-in refused with 401 invalid_access while no date/time check is due
 * (TimeReceiver.shouldCheckDateTime): the running request is over, and the check-in job is run
 * again a little later.
 */
public class AuthFailureHandler {
    private static final long RETRY_DELAY_MS = 120 * 1000;

    public static void handle(int requestId) {
        AgentSession.setActive(false);
        Context context = ContextProvider.get();
        int jobId = WifiSleepPolicy.generateUniqueJobId();
        if (jobId < 0) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("jobType", "getPayloadJob");
        try {
            JobInfo retry = new JobInfo.Builder(jobId,
                    new ComponentName(context.getPackageName(), "eu.ixlabex.mdmagentoem.services.GetPayloadJob"))
                    .setMinimumLatency(RETRY_DELAY_MS)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(extras)
                    .build();
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(retry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
