/*
 * Job that fetches the device payload from the server and stays alive until the payload has been
 * applied. When the agent is licensed and no request is in flight, onStartJob registers a receiver
 * for profileAppliedAction and sends an HttpRequest with this job as listener. onRequestSuccess
 * records the check time and hands the response to PayloadProcessor, and the receiver ends the job
 * once the profile-applied broadcast arrives. onRequestError removes that receiver and ends the
 * job asking for a retry. Both payload jobs check and set the request-running and request-pending
 * flags in AgentState before sending.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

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

public class GetPayloadJob extends JobService implements RequestListener {
    private static String TAG = "GetPayloadJob";
    /**
     * Kept so the callbacks, which arrive after onStartJob has returned, can call jobFinished for
     * this run.
     */
    private JobParameters jobParameters;
    /**
     * Assigned only when no request was running; otherwise it keeps its earlier value, which
     * onStopJob and onRequestError check for null.
     */
    private BroadcastReceiver receiver;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        // Returned unchanged on every path, so the system treats the job as running until
        // jobFinished is called from the receiver or onRequestError.
        boolean returnValue=true;
        if (AgentState.isLicensed(GetPayloadJob.this)) {
            this.jobParameters = jobParameters;
            jobParameters.getExtras();
            sendBroadcast(new Intent("getPayloadForCOPE"));

            // Read before the flag is cleared at the end of this method; it picks request code 1
            // when a sync was requested and AgentState allows it, otherwise 0.
            boolean syncPayloadImmediately = Prefs.getBoolean(GetPayloadJob.this, "IxlabexAgentPrefs", "haveToSyncPayload") && AgentState.canSyncPayload();
            // While another request is in flight only the pending flag is set; no receiver is
            // registered and no request is sent.
            if(!AgentState.isRequestRunning()){
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try{
                            // Guarded because onRequestError or onStopJob may already have removed
                            // this receiver, and unregistering one that is not registered throws
                            // IllegalArgumentException.
                            context.unregisterReceiver(this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Ends the job without a reschedule once the applied-profile broadcast
                        // arrives.
                        JobRegistry.onJobFinished("getPayloadJob");
                        jobFinished(GetPayloadJob.this.jobParameters,false);
                    }
                };
                // Registered before the request is sent, so a profile applied from the response
                // cannot slip past unobserved.
                registerReceiver(receiver, new IntentFilter("profileAppliedAction"));
                AgentState.setRequestPending(false);

                if (AgentState.canSendRequest()) {
                    // Set before sending; onRequestError clears it except on the 401
                    // invalid_access path.
                    AgentState.setRequestRunning(true);
                    String mdmTokenEncrypted = TokenCrypto.encrypt(TokenCrypto.getMdmToken(AppContext.get()), "YOUR_ENCRYPTION_KEY");
                    HashMap<String, String> deviceParams = new HashMap<>();
                    deviceParams.put("mdmToken", mdmTokenEncrypted);
                    AgentState.addDeviceParams(AppContext.get(), deviceParams);
                    R.MediaMetadataCompat();
                    final String myUrl = R.MediaMetadataCompat();
                    final String caller = TAG;

                    // request code 1: the response is checked before the payload is applied
                    new HttpRequest(syncPayloadImmediately ? 1 : 0, caller, myUrl, this).send(deviceParams,null,-1,2);
                }
            } else{
                AgentState.setRequestPending(true);
            }

            // Cleared on every licensed start, whether or not a request went out, so a requested
            // sync is consumed by this run.
            Prefs.putBoolean(AppContext.get(), "IxlabexAgentPrefs", "haveToSyncPayload",false);
        }

        return returnValue;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Unregistering may throw when the receiver already removed itself, and that error is
        // ignored; returning false asks for no reschedule.
        if(receiver!=null) try {
            unregisterReceiver(receiver);
        } catch (Exception e){

        }
        return false;
    }

    @Override
    public final void onRequestSuccess(int requestCode, String response) {
        // Code 0 applies the response without checking it; code 1 parses it with PayloadResponse
        // and applies it only when resultCode is 0, after backing up the merged profile and
        // resetting payload state.
        switch (requestCode) {
            case 0:
                TimeReceiver.resetTimeCheck();
                Prefs.putString(GetPayloadJob.this, "IxlabexAgentPrefs", "LastMDMCheck", DateFormatter.format(GregorianCalendar.getInstance()));
                sendBroadcast(new Intent("NotifyNewMDMCheck"));
                new PayloadProcessor(response,AppContext.get());
                break;
            case 1:
                PayloadResponse requestToParse = new PayloadResponse(response);
                TimeReceiver.resetTimeCheck();
                if (requestToParse.resultCode == 0) {
                    Prefs.putString(GetPayloadJob.this, "IxlabexAgentPrefs", "backupMergedProfile", Prefs.getString(GetPayloadJob.this, "getPayloadPref", "mergedProfile"));
                    Prefs.resetPayloadState(AppContext.get());
                    Prefs.putString(GetPayloadJob.this, "IxlabexAgentPrefs", "LastMDMCheck", DateFormatter.format(GregorianCalendar.getInstance()));
                    Intent lastMDMCheckNotification = new Intent("NotifyNewMDMCheck");
                    sendBroadcast(lastMDMCheckNotification);
                    new PayloadProcessor(response,AppContext.get());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRequestResult(int requestCode, String response, int responseCode){ }

    @Override
    public final void onRequestError(int requestCode, String error, String description, Integer responseCode, String status, String reason) {
        // The job ends at the bottom of this method, so the profile receiver is removed here to
        // keep it from calling jobFinished a second time.
        if(receiver!=null) try{ unregisterReceiver(receiver);} catch (Exception e){ e.printStackTrace();}

        // Never changed, so every error asks the scheduler to retry the job.
        boolean nextRun=true;
        switch (requestCode) {
            case 0:
            case 1:
                final Intent intent;
                // Only a 401 whose status is invalid_access takes this path, and on it the
                // request-running flag stays set.
                if (responseCode == 401 && status.equalsIgnoreCase("invalid_access")) {
                    // When the device clock may be off, TimeReceiver is asked to check date and
                    // time before the access is treated as invalid.
                    if (TimeReceiver.isTimeCheckNeeded()) {
                        intent = new Intent(AppContext.get(), TimeReceiver.class);
                        intent.setAction("action_check_date_time");
                        AppContext.get().sendBroadcast(intent);
                    } else {
                        InvalidAccessHandler.handle(requestCode);
                    }
                } else {
                    AgentState.setRequestRunning(false);
                }
                break;
            default:
                break;
        }
        jobFinished(jobParameters, nextRun);
    }

}
