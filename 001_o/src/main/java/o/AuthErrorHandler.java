package o;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import eu.ixlabex.mdmagentoem.services.GetPayloadJob;

/**
 * The server refused a check-in with 401 "invalid_access" while the clock needs no check: the
 * pending check-in is released and retried by the one-shot GetPayloadJob (the one LearnReceiver
 * schedules) after 120 s.
 */
public final class AuthErrorHandler {

    private AuthErrorHandler() {
    }

    public static void resetAuth(int requestId) {
        EnrollmentState.setPending(false);
        Context context = ContextProvider.get();
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(new JobInfo.Builder(16091988, new ComponentName(context, GetPayloadJob.class))
                    .setMinimumLatency(120 * 1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(true)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
