/*
 * Schedules and runs a delayed, persisted payload resync job. scheduleJob cancels any jobs of this
 * type already registered and, if the agent is licensed, schedules one to run no sooner than five
 * minutes later on any network; the doze hooks cancel it on entering idle and schedule it again on
 * leaving. When run, onStartJob sends a payload request with request code 0 and this job as
 * listener. onRequestSuccess applies the payload only when the parsed resultCode is 0 and
 * otherwise asks for a retry, while onRequestError always asks for one.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import com.google.firebase.R;

import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;

import java.util.GregorianCalendar;
import java.util.HashMap;

import common.AgentState;
import common.AppContext;
import common.DateFormatter;
import common.HttpRequest;
import common.InvalidAccessHandler;
import common.JobRegistry;
import common.PayloadProcessor;
import common.PayloadResponse;
import common.Prefs;
import common.RequestListener;
import common.TokenCrypto;

public class GetUselessyRedundantPayloadJob extends JobService implements RequestListener {
    private static String TAG = "GetUselessyRedundantPayloadJob" ;
    /**
     * Saved for the request callbacks, which call jobFinished after onStartJob has returned.
     */
    private JobParameters jobParameters;



    public static void scheduleJob(Context application){

        // Jobs of this type already registered are cancelled first, so calling scheduleJob again
        // restarts the five-minute delay instead of adding a second job.
        boolean alreadyScheduled= JobRegistry.getScheduledJobIds(application,"getUselessRedundantPayloadJob").size()>0;

        if(alreadyScheduled) {
            cancelScheduledJobs(application);
        }

        // Starts true, so an exception thrown by the license check still lets the job be
        // scheduled.
        boolean licensed=true;
        try {
            licensed = AgentState.isLicensed(AppContext.get());
        }catch (Exception e){
            e.printStackTrace();
        }

        if(licensed){
            PersistableBundle extra = new PersistableBundle();
            extra.putString("jobType","getUselessRedundantPayloadJob");
            ComponentName serviceComponent = new ComponentName(application, GetUselessyRedundantPayloadJob.class);
            // Fixed job id; scheduling again with the same id replaces the pending job in
            // JobScheduler.
            JobInfo.Builder builder = new JobInfo.Builder(20181116, serviceComponent);
            // 300000 ms is five minutes, and it is only a lower bound: with no deadline set, the
            // system may run the job later.
            builder.setMinimumLatency(300000);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            // A persisted job survives a reboot, which requires the app to hold the
            // RECEIVE_BOOT_COMPLETED permission.
            builder.setPersisted(true);
            builder.setExtras(extra);
            JobScheduler jobScheduler = (JobScheduler) application.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());

        }
    }

    public static void cancelScheduledJobs(Context application){
        JobScheduler jobScheduler = (JobScheduler) application.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancels each id JobRegistry lists for this type; with none listed it does nothing.
        for (Integer jobId : JobRegistry.getScheduledJobIds(application,"getUselessRedundantPayloadJob")) {
            jobScheduler.cancel(jobId);
        }
    }

    /** Doze started: the pending resync is dropped, as it could not reach the server. */
    public static void onIdleModeEntered(Context context) {
        cancelScheduledJobs(context);
    }

    /** Doze ended: a resync is scheduled. */
    public static void onIdleModeExited(Context context) {
        scheduleJob(context);
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        // Unlike GetPayloadJob, this also requires canSyncPayload before doing anything at all.
        if (AgentState.isLicensed(this) && AgentState.canSyncPayload()){
            this.jobParameters=jobParameters;

            if(!AgentState.isRequestRunning()){
                AgentState.setRequestPending(false);

                if (AgentState.canSendRequest()) {
                    final String caller = TAG;
                    AgentState.setRequestRunning(true);
                    String mdmTokenEncrypted = TokenCrypto.encrypt(TokenCrypto.getMdmToken(AppContext.get()), "YOUR_ENCRYPTION_KEY");
                    HashMap<String, String> deviceParams = new HashMap<>();
                    deviceParams.put("mdmToken", mdmTokenEncrypted);
                    AgentState.addDeviceParams(AppContext.get(), deviceParams);
                    final String myUrl = R.MediaMetadataCompat();

        	        new HttpRequest(0, caller, myUrl, this).send(deviceParams,null,-1,2);
                    // True tells the system the job continues until a request callback calls
                    // jobFinished.
                    return true;
                }
            } else{
                // Another request is running, so this run only marks one as pending and ends at
                // once through the false return below.
                AgentState.setRequestPending(true);
            }

        }

        // Reached when unlicensed, when sync is not allowed, when a request is running, or when
        // canSendRequest refuses; in each case no callback follows, so the job ends here.
        return false;
    }

    @Override
    public final void onRequestSuccess(int requestCode, String response) {
        // Stays false only when the payload is accepted; a nonzero resultCode asks the scheduler
        // for a retry.
        boolean nextRun=false;
        switch (requestCode) {

            case 0:
                TimeReceiver.resetTimeCheck();
                PayloadResponse requestToParse = new PayloadResponse(response);

                if (requestToParse.resultCode == 0) {
                    // The current merged profile is copied to backupMergedProfile before payload
                    // state is reset and the new payload is processed.
                    Prefs.putString(GetUselessyRedundantPayloadJob.this, "IxlabexAgentPrefs", "backupMergedProfile", Prefs.getString(GetUselessyRedundantPayloadJob.this, "getPayloadPref", "mergedProfile"));
                    Prefs.resetPayloadState(AppContext.get());
                    Prefs.putString(GetUselessyRedundantPayloadJob.this, "IxlabexAgentPrefs", "LastMDMCheck", DateFormatter.format(GregorianCalendar.getInstance()));
                    Intent lastMDMCheckNotification = new Intent("NotifyNewMDMCheck");
                    sendBroadcast(lastMDMCheckNotification);
                    new PayloadProcessor(response,AppContext.get());
                }else{
                    nextRun=true;
                }
                break;

            default:
                break;
        }

        // Reported for every request code, before jobFinished ends this run.
        JobRegistry.onJobFinished("getUselessRedundantPayloadJob");

        jobFinished(jobParameters,nextRun);
    }


    @Override
    public final void onRequestResult(int requestCode, String response, int responseCode) { }

    @Override
    public final void onRequestError(int requestCode, String error, String description, Integer responseCode, String status, String reason) {

        switch (requestCode) {
            case 0:
                final Intent intent;
                // Only a 401 whose status is invalid_access goes to the time check or
                // InvalidAccessHandler; any other error clears the running flag.
                if (responseCode == 401 && status.equalsIgnoreCase("invalid_access")) {
                    if (TimeReceiver.isTimeCheckNeeded()) {
                        intent = new Intent(AppContext.get(), TimeReceiver.class);
                        intent.setAction("action_check_date_time");
                        AppContext.get().sendBroadcast(intent);
                    } else {
                        InvalidAccessHandler.handle(0);
                    }
                } else {
                    AgentState.setRequestRunning(false);
                }
                break;
            default:
                break;
        }
        // Every error asks for a retry, using the job's backoff.
        jobFinished(jobParameters, true);

    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {


        // Returning false means a run stopped by the system is not rescheduled.
        return false;
    }


}
