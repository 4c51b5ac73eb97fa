/*
 * Starts an MDM server check in response to a learn-request broadcast, when that is allowed, and
 * then schedules or cancels the persisted payload job. The callbacks below handle the check's
 * result: on success they record the check time, notify listeners and pass the response on; on
 * failure they route an auth error to a clock check or an auth reset. The pending and busy flags
 * in EnrollmentState are shared with NotificationReceiver, which runs the same check, so a check
 * started by either one blocks the other. In this file pending is cleared only on a failure other
 * than 401 invalid_access.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.R;

import eu.ixlabex.mdmagentoem.services.GetPayloadJob;

import java.util.GregorianCalendar;
import java.util.HashMap;

import o.AgentApp;
import o.AuthErrorHandler;
import o.DeviceCrypto;
import o.EnrollmentState;
import o.PrefsHelper;
import o.RequestCallback;
import o.ResponseHandler;
import common.ServerRequest;
import o.TimeFormatter;

/**
 * Handles only "ixlabex.learn.requestAction", and only after setup is complete. It starts a server
 * check with request id 0 unless one is already pending, then schedules or cancels the persisted
 * payload job according to the "ixlabexLearnRequest" extra.
 */
public class LearnReceiver extends BroadcastReceiver implements RequestCallback {
    /**
     * Passed to ServerRequest as its second argument for request id 0.
     */
    private static String TAG = LearnReceiver.class.getSimpleName();
    /**
     * Set on every onReceive call and read by onSuccess, so onSuccess relies on onReceive having
     * run first on this instance.
     */
    private Context appContext;

    @Override
    public void onReceive(Context context, Intent request) {
        this.appContext = context;
        request.getIntExtra("ixlabexLearnRequest", -1);
        String action = request.getAction();
        if (action == null) return;
        // Both the setup check and the exact action must pass. Any other action, or setup not yet
        // complete, returns without touching the flags or the job.
        if (!EnrollmentState.isSetupComplete(context) || !action.equals("ixlabex.learn.requestAction")) return;
        // When a check is already in flight, only busy is set (else branch) and the job extra is
        // ignored. Otherwise busy is cleared and a new check may start.
        if (!EnrollmentState.isPending()) {
            EnrollmentState.setBusy(false);
            if (EnrollmentState.canRequest()) {
                // Pending is set before the request is sent, so a second broadcast arriving
                // meanwhile takes the busy path instead of starting another check.
                EnrollmentState.setPending(true);

                // The token is the device identifier passed through DeviceCrypto.encrypt with a
                // fixed key string. The parameters are stored through EnrollmentState before the
                // request runs.
                final String mdmToken = DeviceCrypto.encrypt(DeviceCrypto.getDeviceIdentifier(AgentApp.getContext()), "MDM_TOKEN_KEY_PLACEHOLDER");
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("mdmToken", mdmToken);

                EnrollmentState.storeRequestParams(AgentApp.getContext(), params);
                // Request id 0 is what routes the reply to case 0 in onSuccess and onFailure.
                new ServerRequest(0, TAG, R.MediaMetadataCompat(), this)
                        .execute(params, null, -1, 2);
            }

            // The job handling below runs whether or not canRequest allowed a check.
            JobScheduler jobScheduler =
                    (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            // 0 schedules the job and 1 cancels it. A missing extra gives -1, and -1 or any other
            // value leaves the job as it is.
            int payloadPassed = request.getIntExtra("ixlabexLearnRequest", -1);
            if (payloadPassed == 0) {
                try {
                    // The fixed id ties this schedule to the cancel below, and scheduling again
                    // with the same id replaces the earlier job. The job waits at least 120 * 1000
                    // = 120000 ms (two minutes), needs any network and, being persisted, survives
                    // a reboot.
                    JobInfo persistentJob =
                            new JobInfo.Builder(16091988,
                                    new ComponentName(context, GetPayloadJob.class))
                                    .setMinimumLatency(120 * 1000)
                                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                    .setPersisted(true)
                                    .build();
                    jobScheduler.schedule(persistentJob);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (payloadPassed == 1) {
                try {
                    jobScheduler.cancel(16091988);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Records that a request arrived while a check was still pending.
            EnrollmentState.setBusy(true);
        }

    }

    /**
     * Only request id 0 is handled. It tells TimeReceiver the check succeeded, stores the
     * formatted current time as LastMDMCheck, broadcasts NotifyNewMDMCheck, then hands the
     * response text to a new ResponseHandler.
     */
    @Override
    public final void onSuccess(int requestId, String responseString) {
        switch (requestId) {
            case 0:
                TimeReceiver.onServerCheckSucceeded();
                String timeStamp = TimeFormatter.format(GregorianCalendar
                        .getInstance());
                PrefsHelper.putString(AgentApp.getContext(),
                        "IxlabexAgentPrefs", "LastMDMCheck",
                        timeStamp);
                appContext.sendBroadcast(new Intent("NotifyNewMDMCheck"));
                ResponseHandler handler = new ResponseHandler(responseString,
                        AgentApp.getContext());
                break;
        }
    }

    @Override
    public final void onProgress(int requestId, String responseString,
                           int bytesWritten) {
    }

    @Override
    public final void onFailure(int requestId, String requestUrl,
                          String responseContent, Integer responseCode,
                          String errorMessage, String errorUrl) {
        switch (requestId) {
            case 0:

                // A 401 whose message equals invalid_access (ignoring case) first asks
                // TimeReceiver whether the clock needs correcting. If so, action_check_date_time
                // is sent to TimeReceiver; otherwise auth is reset with id 0. Both paths return
                // with pending still set.
                if (responseCode == 401 && errorMessage.equalsIgnoreCase("invalid_access")) {
                    boolean needCorrection = TimeReceiver.needsTimeCorrection();
                    if (needCorrection) {
                        Intent intent = new Intent(AgentApp.getContext(), TimeReceiver.class);
                        intent.setAction("action_check_date_time");
                        AgentApp.getContext().sendBroadcast(intent);
                    } else {
                        AuthErrorHandler.resetAuth(0);
                    }
                    return;
                }

                // Any other failure of the check clears pending, so a later broadcast can start a
                // new check.
                EnrollmentState.setPending(false);
                break;
        }
    }

}
