/*
 * Job that starts lost mode. It disables the status bar through DevicePolicyManager on Android 6.0
 * and later, then asks CommandReceiver to fetch the device location. It keeps running until an
 * updateLocationComplete broadcast arrives; its receiver then unregisters itself, reports to
 * JobRegistry and finishes the job without a reschedule.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.admin.DevicePolicyManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import common.CommandReceiver;
import common.JobRegistry;

public class LostModeJob extends JobService  {
    /**
     * Package-private; the receiver reads it to finish this run.
     */
    JobParameters jobParameters;
    private BroadcastReceiver receiver;
    private static final String CALLER_TAG = "LostModeJob";

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        this.jobParameters=jobParameters;

        try{
            // setStatusBarDisabled exists from API 23 and throws if this app is not allowed to
            // call it; the exception is only printed, so the location fetch still goes ahead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                ComponentName admin = IxlabexAgentDeviceAdminReceiver.getComponentName(LostModeJob.this);
                DevicePolicyManager mDevicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                mDevicePolicyManager.setStatusBarDisabled(admin, true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unguarded here; this is the normal path that removes the receiver, so it fires
                // once.
                context.unregisterReceiver(this);
                JobRegistry.onJobFinished("lostModeJob");
                jobFinished(LostModeJob.this.jobParameters,false);
            }
        };

        try{
            // Registered before the command is sent, so a fast completion broadcast is not missed.
            registerReceiver(receiver, new IntentFilter("updateLocationComplete"));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Explicit intent to CommandReceiver; the caller extra carries CALLER_TAG.
        Intent locatorIntent=new Intent(LostModeJob.this, CommandReceiver.class);
        locatorIntent.putExtra("COMMAND", "fetchLocationCommand");
        locatorIntent.putExtra("fromLostMode", true);
        locatorIntent.putExtra("caller", CALLER_TAG);
        sendBroadcast(locatorIntent);
        // True keeps the job running until the completion broadcast calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Unregistering throws when the receiver already removed itself; returning false asks for
        // no reschedule.
        if(receiver!=null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }
}
