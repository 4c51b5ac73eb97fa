package core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PersistableBundle;

import eu.ixlabex.mdmagentoem.services.NetworkCheckJob;

/**
 * Network changes (CONNECTIVITY_ACTION, registered at run time by OreoRegisterService). The
 * profiles are merged again by {@link NetworkCheckJob} once the new network has held for a while:
 * the job gets the state seen here, read as the job reads it (INFO: the network's extra info, TYPE:
 * its type, DISCONNECT: 1 with no network), and applies the profiles only if that state still
 * holds. A newer change replaces a pending check.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {
    private static final String JOB_TYPE = "networkCheckJob";
    private static final long SETTLE_MS = 10000;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            scheduleNetworkCheck(context);
        }
    }

    public static void scheduleNetworkCheck(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("jobType", JOB_TYPE);
        int disconnected = 1;
        if (activeNetwork != null) {
            extras.putString("INFO", activeNetwork.getExtraInfo());
            extras.putInt("TYPE", activeNetwork.getType());
            disconnected = activeNetwork.isAvailable() ? 0 : 1;
        }
        extras.putInt("DISCONNECT", disconnected);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (Integer jobId : JobRegistry.getScheduledJobIds(context, JOB_TYPE)) {
            jobScheduler.cancel(jobId);
        }
        int jobId = JobRegistry.nextJobId();
        if (jobId < 0) {
            return;
        }
        jobScheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context, NetworkCheckJob.class))
                .setMinimumLatency(SETTLE_MS)
                .setExtras(extras)
                .build());
    }
}
