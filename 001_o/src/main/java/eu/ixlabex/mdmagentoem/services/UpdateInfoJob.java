package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import agent.UpdateDeviceInfoCommand;

/**
 * Periodic device info update (every 12 hours, id 11081983): sends the full device info (apps,
 * certificates, restrictions, app and network stats) through the update-info command. The job ends
 * when the command broadcasts "updateInfoComplete", which it does on success and on failure.
 */
public class UpdateInfoJob extends JobService {
    private static final String TAG = "UpdateInfoJob";
    private BroadcastReceiver receiver;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    context.unregisterReceiver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                receiver = null;
                jobFinished(jobParameters, false);
            }
        };
        IntentFilter filter = new IntentFilter("updateInfoComplete");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        Intent request = new Intent();
        request.putExtra("caller", TAG);
        request.putExtra("alsoApps", true);
        request.putExtra("alsoCerts", true);
        request.putExtra("alsoRestrictionsList", true);
        request.putExtra("alsoAppStats", true);
        request.putExtra("alsoNetworkStats", true);
        request.putExtra("alsoAdvancedNetworkStats", true);
        request.putExtra("alsoGeofenceLogs", true);
        try {
            UpdateDeviceInfoCommand command = new UpdateDeviceInfoCommand();
            command.setIntent(request);
            command.execute(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            unregister();
            return false;
        }
        // The work goes on until the command reports completion.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        unregister();
        // The next periodic run follows anyway.
        return false;
    }

    private void unregister() {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiver = null;
        }
    }
}
