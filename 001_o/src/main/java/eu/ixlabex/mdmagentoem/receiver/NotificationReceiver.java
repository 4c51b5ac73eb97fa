/*
 * Handles a push whose ReceivedMessageData extra holds semicolon-separated commands. ENROLL_OK
 * lifts the install-apps user restriction through the device admin, records that the enrollment
 * push arrived and broadcasts enrollOkPush. GET_PAYLOADS broadcasts getPayloadForCOPE, starts the
 * same guarded MDM check as LearnReceiver and, when the owner is active, creates a StartupTask on
 * the main thread. The request id 0 callbacks mirror LearnReceiver's: success records the check
 * time and passes the response on, while failure routes auth errors or clears the pending flag.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;

import com.google.firebase.R;

import java.util.GregorianCalendar;
import java.util.HashMap;

import o.AgentApp;
import o.AppContextHolder;
import o.AuthErrorHandler;
import o.DeviceCrypto;
import o.EnrollmentState;
import o.PrefsHelper;
import o.ReceivedMessageData;
import o.RequestCallback;
import o.ResponseHandler;
import common.ServerRequest;
import o.StartupTask;
import o.TimeFormatter;

public class NotificationReceiver extends BroadcastReceiver implements RequestCallback {
    /**
     * Set in onReceive and read by onSuccess, which relies on onReceive having run first on this
     * instance.
     */
    private Context appContext;
    private static final String TAG = NotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent pushData) {
        ReceivedMessageData data = pushData
                .getParcelableExtra("ReceivedMessageData");
        appContext = context;
        // Each token is matched exactly and case-sensitively, in order, and unknown tokens are
        // skipped. A repeated GET_PAYLOADS runs its branch twice, and the second run finds the
        // check pending if the first run started one.
        String[] pushContent = data.data.split(";");
        for (String row : pushContent) {
            switch (row) {
                case "ENROLL_OK":
                    DevicePolicyManager dpm = (DevicePolicyManager) context
                            .getSystemService(Context.DEVICE_POLICY_SERVICE);
                    ComponentName adminReceiver = new ComponentName(context,
                            IxlabexAgentDeviceAdminReceiver.class);
                    // The restriction is cleared inside try so that a failure, such as a
                    // SecurityException when the app lacks admin rights, is only printed and the
                    // rest of ENROLL_OK still runs.
                    try {
                        dpm.clearUserRestriction(adminReceiver,
                                UserManager.DISALLOW_INSTALL_APPS);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The flag is written before enrollOkPush is sent, so receivers of that
                    // broadcast can already read it.
                    PrefsHelper.putBoolean(appContext, "InstallationSharedPreferences", "enrollOkArrived", true);
                    Intent intent = new Intent("enrollOkPush");
                    AppContextHolder.getAppContext().sendBroadcast(intent);
                    break;

                case "GET_PAYLOADS":
                    // Sent before the pending guard and regardless of its outcome.
                    context.sendBroadcast(new Intent("getPayloadForCOPE"));
                    // Same guard as LearnReceiver: pending is set before sending, and busy is set
                    // instead when a check is already in flight.
                    if (!EnrollmentState.isPending()) {
                        EnrollmentState.setBusy(false);
                        if (EnrollmentState.canRequest()) {
                            EnrollmentState.setPending(true);
                            final String mdmToken = DeviceCrypto.encrypt(DeviceCrypto.getDeviceIdentifier(context), "MDM_TOKEN_KEY_PLACEHOLDER");
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("mdmToken", mdmToken);
                            EnrollmentState.storeRequestParams(context, params);
                            // Request id 0 routes the reply to case 0 of the callbacks below.
                            new ServerRequest(0, TAG, R.MediaMetadataCompat(), this)
                                    .execute(params, null, -1, 2);
                        }
                    } else {
                        EnrollmentState.setBusy(true);
                    }
                    if (AgentApp.isOwnerActive()) {
                        // Posting to the main looper runs the StartupTask construction on the main
                        // thread. When this receiver itself runs on the main thread, that happens
                        // after onReceive returns.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                StartupTask startupTask = new StartupTask();
                                handler.removeCallbacks(this);
                            }
                        });
                    }
                    break;

            }

        }
    }

    /**
     * Records success with TimeReceiver, stores the formatted current time as LastMDMCheck in
     * IxlabexAgentPrefs, broadcasts NotifyNewMDMCheck and hands the response to a ResponseHandler.
     * It differs from LearnReceiver only in which context each step uses.
     */
    @Override
    public final void onSuccess(int requestId, String responseString) {
        switch (requestId) {
            case 0:
                TimeReceiver.onServerCheckSucceeded();
                String timeStamp = TimeFormatter.format(GregorianCalendar
                        .getInstance());
                PrefsHelper.putString(appContext, "IxlabexAgentPrefs", "LastMDMCheck",
                        timeStamp);
                appContext.sendBroadcast(new Intent("NotifyNewMDMCheck"));
                ResponseHandler handler = new ResponseHandler(responseString,
                        AppContextHolder.getAppContext());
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
                // A 401 with invalid_access leads to a clock check through TimeReceiver or an auth
                // reset, and returns with pending still set. Any other failure clears pending so a
                // later push can retry.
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
                EnrollmentState.setPending(false);
                break;
        }
    }

}
