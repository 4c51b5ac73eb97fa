package o;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PersistableBundle;

import eu.ixlabex.mdmagentoem.services.GetPayloadJob;

/**
 * Asks for a payload sync now, outside the hourly GetPayloadJob: it runs GetPayloadJob once, as soon
 * as a network is there. Started at application start and by {@link GetPayloadReceiver} for the
 * broadcast {@link #getAction()}.
 */
public class GetPayloadService extends Service {
    private static final String ACTION = "eu.ixlabex.mdmagentoem.GET_PAYLOAD";
    /** The one-off run has its own id, so the periodic job (17121987) stays scheduled. */
    private static final int JOB_ID = 17121988;

    public static String getAction() {
        return ACTION;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        requestPayload(this);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    static void requestPayload(Context context) {
        try {
            PersistableBundle extras = new PersistableBundle();
            extras.putString("jobType", "getPayloadJob");
            JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, GetPayloadJob.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(extras)
                    .build();
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
