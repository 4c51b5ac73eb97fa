/*
 * Reacts to two broadcast actions: the first starts or resumes the zero-touch OEM flow, and the
 * reprise action only reopens the launcher activity. For the first action, handleAction checks
 * enrolment and the stored flags. It then either waits for network and requests a configuration
 * through scheduleConfigPoll and requestConfig, or opens the screen that matches the stored
 * installation status. The request's result comes back through onResponse or onError, which store
 * the configuration and flags, open the requirements or redeem screen, or start a countdown that
 * retries. The instance field state is shared by the request, both callbacks and both timers so
 * that retries do not overlap. The static methods read and write the same preference flags under
 * alias names used by other screens.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;

import com.google.firebase.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import common.AgentApp;
import common.DeviceUtils;
import common.EnrollmentState;
import common.LauncherActivityResolver;
import common.PrefsHelper;
import o.WelcomeActivity;
import o.RedeemActivity;
import common.RedeemableLinkParser;
import common.RequestParams;
import common.SerialNumberProvider;
import common.ServiceCallback;
import common.ServiceTask;
import o.ZeroTouchEnrollActivity;
import app.ActivationActivity;
import app.RequirementsActivity;

import org.json.JSONObject;

/**
 * Handles the two zero-touch OEM broadcasts, asks the server for an auto-configuration and records
 * the outcome in the "IxlabexAgentPrefs" flags. The request uses code 130, and the callbacks ignore
 * every other code.
 */
public class ZeroTouchOemReceiver extends BroadcastReceiver implements ServiceCallback {

    /**
     * Passed to every ServiceTask this receiver creates.
     */
    private static final String TAG = ZeroTouchOemReceiver.class.getSimpleName();

    /**
     * Becomes true when the timer is scheduled, and false again when a tick finds the network
     * up.
     */
    private boolean pollActive = false;
    /**
     * Uses the values named in the inline comments: 0 nothing sent, 1 request pending, 2 waiting
     * to retry, 3 finished. requestConfig, onResponse and onError write it, and the countdown
     * started in onError reads it on each tick.
     */
    private int state = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with a null or empty action is dropped before any flag is read.
        String action = intent.getAction();
        if (action == null || action.isEmpty()) return;

        // Both actions are matched ignoring case, and any other action falls through and does
        // nothing.
        if (action.equalsIgnoreCase("eu.ixlabex.mdmagentoem/.zerotouchoem")) {
            handleAction(context, false);
        } else if (action.equalsIgnoreCase("eu.ixlabex.mdmagentoem.zerotouchoem_reprise")) {
            handleAction(context, true);
        }
    }

    /**
     * Schedule a config poll: either immediately if network is available,
     * or check every 5 seconds until network comes up.
     */
    private void scheduleConfigPoll() {
        // On API levels below 26 this method does nothing, so no configuration request is ever
        // sent from here.
        if (Build.VERSION.SDK_INT >= 26) {
            Context appCtx = AgentApp.getContext();
            // Once the device is enrolled, no request or poll is started.
            if (EnrollmentState.isEnrolled(appCtx)) return;
            if (DeviceUtils.isNetworkAvailable(appCtx)) {
                requestConfig();
                return;
            }
            // The pollActive guard keeps this instance to a single polling timer; a second call
            // while one is scheduled returns here.
            if (pollActive) return;
            pollActive = true;
            // With a delay and period of 5000 ms, the first network check comes 5 s after
            // scheduling and then every 5 s. The check runs on the Timer's own thread, so
            // requestConfig is called from that thread. Cancelling inside run stops any further
            // checks.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    pollActive = true;
                    if (DeviceUtils.isNetworkAvailable(AgentApp.getContext())) {
                        pollActive = false;
                        timer.cancel();
                        requestConfig();
                    }
                }
            }, 5000, 5000);
        }
    }

    private void requestConfig() {
        // Set before sending so that countdown ticks skip while the answer is outstanding.
        this.state = 1; // PENDING_RESPONSE
        String url = R.read + "portal.example/services/api/v20/get_config";
        // Code 130 tags this request, and each callback acts only when it gets that code back.
        // This receiver is the callback.
        ServiceTask tf = new ServiceTask(130, TAG, url, this);
        HashMap<String, String> params = new HashMap<>();
        params.put("autoconf", "1");
        params.put("brand", Build.MANUFACTURER);
        params.put("serialNumber", SerialNumberProvider.getSerialNumber());
        String imei = DeviceUtils.getImei(AgentApp.getContext());
        // The imei entry is left out entirely when the lookup gives null or an empty string.
        if (imei != null && !imei.equals("")) params.put("imei", imei);
        params.put("app", "chimpamdmagent");
        params.put("lang", Locale.getDefault().getLanguage());
        RequestParams.addDefaults(params);
        tf.execute(params, null, -1, 0);
    }

    @Override
    public final void onResponse(int functionReturnCode, String functionMessage) {
        // Any code other than 130 is ignored, and state is left as it was.
        if (functionReturnCode == 130) {
            // Moving to state 3 makes a running countdown cancel itself on its next tick.
            this.state = 3; // FINISHED
            Context context = AgentApp.getContext();
            if (functionMessage != null) {
                try {
                    JSONObject jobj = new JSONObject(functionMessage);
                    // Only the presence of all seven keys is checked, not their values. When they
                    // are present, the raw response text is stored as the configuration, both
                    // flags are set true and the requirements screen opens. FLAG_ACTIVITY_NEW_TASK
                    // is needed because the context used is not an Activity.
                    if (jobj.has("androidForWork") && jobj.has("host") && jobj.has("baseUrl")
                            && jobj.has("organization") && jobj.has("privacy")
                            && jobj.has("secureSsidList")
                            && jobj.has("ixlabexCode")) {
                        PrefsHelper.putString(context,
                                "IxlabexAgentPrefs", "OZTconfigResponse", functionMessage);
                        PrefsHelper.putBoolean(
                                AgentApp.getContext(),
                                "IxlabexAgentPrefs", "OZTobtained", true);
                        PrefsHelper.putBoolean(
                                AgentApp.getContext(),
                                "IxlabexAgentPrefs", "isOEMzerotouch", true);
                        Intent intent = new Intent(context, RequirementsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                    // config non valida
                    RedeemableLinkParser.parse(functionMessage);
                    String redeemableLink = PrefsHelper.getString(
                            AgentApp.getContext(),
                            "InstallationSharedPreferences", "obtainedRedeemableLink");
                    // A link counts only if it is stored, non-empty and the user has not chosen to
                    // ignore it.
                    boolean hasRedeemableLink = redeemableLink != null
                            && !redeemableLink.isEmpty()
                            && !PrefsHelper.getBoolean(
                                    AgentApp.getContext(),
                                    "InstallationSharedPreferences",
                                    "ignoredUseOfRedeemableLink");
                    if (hasRedeemableLink) {
                        launchRedeemScreen(context);
                    } else {
                        // With no usable link, the configuration still counts as obtained, but
                        // isOEMzerotouch is false. isProvisioned therefore returns false.
                        PrefsHelper.putBoolean(
                                context, "IxlabexAgentPrefs", "OZTobtained", true);
                        PrefsHelper.putBoolean(
                                AgentApp.getContext(),
                                "IxlabexAgentPrefs", "isOEMzerotouch", false);
                    }
                } catch (Exception ignored) {
                    String redeemableLink = PrefsHelper.getString(
                            AgentApp.getContext(),
                            "InstallationSharedPreferences", "obtainedRedeemableLink");
                    boolean hasRedeemableLink = redeemableLink != null
                            && !redeemableLink.isEmpty()
                            && !PrefsHelper.getBoolean(
                                    AgentApp.getContext(),
                                    "InstallationSharedPreferences",
                                    "ignoredUseOfRedeemableLink");
                    if (hasRedeemableLink) {
                        launchRedeemScreen(context);
                    } else {
                        PrefsHelper.putBoolean(
                                context, "IxlabexAgentPrefs", "OZTobtained", true);
                        PrefsHelper.putBoolean(
                                AgentApp.getContext(),
                                "IxlabexAgentPrefs", "isOEMzerotouch", false);
                    }
                }
            } else {
                // response null
                RedeemableLinkParser.parse(functionMessage);
                String redeemableLink = PrefsHelper.getString(
                        AgentApp.getContext(),
                        "InstallationSharedPreferences", "obtainedRedeemableLink");
                boolean hasRedeemableLink = redeemableLink != null
                        && !redeemableLink.isEmpty()
                        && !PrefsHelper.getBoolean(
                                AgentApp.getContext(),
                                "InstallationSharedPreferences",
                                "ignoredUseOfRedeemableLink");
                if (hasRedeemableLink) {
                    launchRedeemScreen(context);
                } else {
                    PrefsHelper.putBoolean(
                            context, "IxlabexAgentPrefs", "OZTobtained", true);
                    PrefsHelper.putBoolean(
                            AgentApp.getContext(),
                            "IxlabexAgentPrefs", "isOEMzerotouch", false);
                }
            }
        }
    }

    @Override
    public final void onServiceResult(int functionReturnCode, String functionMessage, int serviceApi) {
        // no-op
    }

    @Override
    public final void onError(int functionReturnCode, String errorCode,
                              String errorMessage, Integer httpsCode,
                              String result, String vkey) {
        // Unlike onResponse, the redeem decision here uses the parser's own result on vkey,
        // combined with the stored ignore flag.
        if (functionReturnCode == 130) {
            boolean hasRedeemableLink = RedeemableLinkParser.parse(vkey);
            boolean ignoredUse = PrefsHelper.getBoolean(
                    AgentApp.getContext(),
                    "InstallationSharedPreferences", "ignoredUseOfRedeemableLink");

            // The server is taken to have no configuration when result is NO_AUTO_CONFIG in any
            // case, or when the HTTP code is 200 or 400. For example, result null with httpsCode
            // 500 gives false, so the code below retries. A null httpsCode with a non-matching
            // result also gives false.
            boolean isNoConfig = false;
            if (result != null
                    && result.equalsIgnoreCase("NO_AUTO_CONFIG")) {
                isNoConfig = true;
            } else if (httpsCode != null) {
                int httpCode = httpsCode;
                isNoConfig = (httpCode == 200 || httpCode == 400);
            }

            // With no configuration to wait for, the flow ends: the redeem screen opens, or the
            // flags record "obtained, not OEM zero-touch".
            if (isNoConfig) {
                this.state = 3; // FINISHED
                if (hasRedeemableLink && !ignoredUse) {
                    launchRedeemScreen(AgentApp.getContext());
                } else {
                    PrefsHelper.putBoolean(
                            AgentApp.getContext(),
                            "IxlabexAgentPrefs", "OZTobtained", true);
                    PrefsHelper.putBoolean(
                            AgentApp.getContext(),
                            "IxlabexAgentPrefs", "isOEMzerotouch", false);
                    AgentApp.getContext();
                }
                return;
            }

            // For other errors, a usable redeem link wins over retrying.
            if (hasRedeemableLink && !ignoredUse) {
                launchRedeemScreen(AgentApp.getContext());
                return;
            }

            // 2 MINUTES expected wait, polling every 3 seconds
            this.state = 2; // WAITING_RESPONSE
            // The anonymous timer reads and writes this receiver's state through owner. The
            // countdown of 120000 ms ticks every 3000 ms, so there are about 40 chances to retry.
            // A later error in onError starts another countdown of its own.
            final ZeroTouchOemReceiver owner = this;
            (new CountDownTimer(120000, 3000) {
                @Override
                public void onTick(long remaining) {
                    // State 3 means a callback has finished the flow, so the countdown stops for
                    // good.
                    if (owner.state >= 3) { // FINISHED
                        cancel();
                        return;
                    }
                    // While a request is outstanding the tick does nothing, so no second request
                    // is sent on top of it.
                    if (owner.state == 1) return; // waiting for response
                    // With the network up, requestConfig moves state to 1, so later ticks wait for
                    // the answer. Without network, scheduleConfigPoll is called, and its
                    // pollActive guard turns repeat calls into no-ops while a poll timer exists.
                    if (owner.state == 2 || owner.state == 0) {
                        if (DeviceUtils.isNetworkAvailable(
                                AgentApp.getContext())) {
                            owner.requestConfig();
                        } else {
                            owner.scheduleConfigPoll();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When the two minutes end with no request pending and the flow not finished,
                    // the retry passes to the 5 s network poll.
                    if (owner.state == 1 || owner.state >= 3) return;
                    owner.scheduleConfigPoll();
                }
            }).start();
        }
    }

    /**
     * When blockRedeemableScreen is set, WelcomeActivity opens instead of RedeemActivity. It is
     * static, so both callbacks can use it without any receiver state.
     */
    private static void launchRedeemScreen(Context context) {
        boolean isRedeemBlocked = PrefsHelper.getBoolean(
                AgentApp.getContext(),
                "InstallationSharedPreferences", "blockRedeemableScreen");
        Class<?> target = isRedeemBlocked ? WelcomeActivity.class : RedeemActivity.class;
        Intent intent = new Intent(context, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isImposed(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTimposed");
    }

    public static boolean isObtained(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTobtained");
    }

    public static boolean isOemZerotouch(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "isOEMzerotouch");
    }

    public static boolean isFailed(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTfailed");
    }

    public static boolean isZeroTouchDone(Context context) {
        // All five conditions must hold: imposed, obtained, on the OEM path, not failed, and
        // completed. A single failure makes it false even after completion.
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTimposed")
                && PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTobtained")
                && PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "isOEMzerotouch")
                && !PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTfailed")
                && PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTcompleted");
    }

    /** The device took its configuration from the OEM zero-touch path. */
    public static boolean isProvisioned(Context context) {
        return isObtained(context) && isOemZerotouch(context);
    }

    public static boolean isSetupCompleted(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTcompleted");
    }

    /** Setup stops after a failure until it is started again. */
    public static boolean isSetupPaused(Context context) {
        return isFailed(context);
    }

    public static void markFailed(Context context) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "OZTfailed", true);
    }

    public static int getInstallationStatus(Context context) {
        return PrefsHelper.getInt(
                context, "InstallationSharedPreferences", "OZTinstallationStatus");
    }

    public static void setInstallationStatus(Context context, int status) {
        PrefsHelper.putInt(context, "InstallationSharedPreferences",
                "OZTinstallationStatus", status);
    }

    /** The zero-touch setup step reached, the same value as {@link #getInstallationStatus}. */
    public static int getSetupStage(Context context) {
        return getInstallationStatus(context);
    }

    public static void setSetupStage(Context context, int stage) {
        setInstallationStatus(context, stage);
    }

    // The names the zero-touch screens (activation and enrolment) use for the states above.

    /** The device is on the OEM zero-touch path, so the zero-touch screens own the setup. */
    public static boolean isSetupRunning(Context context) {
        return isOemZerotouch(context);
    }

    /** The zero-touch configuration was obtained from the server. */
    public static boolean isSetupConfigured(Context context) {
        return isObtained(context);
    }

    /**
     * True once the zero-touch enrolment has completed; the activation screen then hands on to
     * the main screen instead of a setup step.
     */
    public static boolean needsWifiSetup(Context context) {
        return isSetupCompleted(context);
    }

    /** The activation failed too often: the zero-touch path stops and the usual setup takes over. */
    public static void onSetupFailed(Context context) {
        markFailed(context);
    }

    /** The enrolment screen's step: 4 while the setup request runs, 5 once enrolled. */
    public static int getEnrollStep(Context context) {
        return getInstallationStatus(context);
    }

    public static void setEnrollStep(Context context, int step) {
        setInstallationStatus(context, step);
    }

    /** The enrolment gave up with an error: the zero-touch path stops. */
    public static void onEnrollError(Context context) {
        markFailed(context);
    }

    // The names the requirements screen uses for the states above.

    public static int getStatus(Context context) {
        return getInstallationStatus(context);
    }

    public static void setStatus(Context context, int status) {
        setInstallationStatus(context, status);
    }

    public static boolean isEnabled(Context context) {
        return isOemZerotouch(context);
    }

    public static boolean isConfigured(Context context) {
        return isObtained(context);
    }

    public static boolean isCompleted(Context context) {
        return isSetupCompleted(context);
    }

    // The names the Application's routing uses for the states above.

    public static boolean isZeroTouchEnabled(Context context) {
        return isOemZerotouch(context);
    }

    public static boolean isZeroTouchAborted(Context context) {
        return isFailed(context);
    }

    public static boolean isWaitingForZeroTouch(Context context) {
        return isImposed(context);
    }

    public static boolean isZeroTouchStarted(Context context) {
        return isObtained(context);
    }

    public static boolean isZeroTouchFinalized(Context context) {
        return isZeroTouchDone(context);
    }

    public static int getZeroTouchState(Context context) {
        return getInstallationStatus(context);
    }

    /**
     * Also setting OZTobtained means a later broadcast outside OEM mode, with the link ignored,
     * returns without polling.
     */
    public static void markImposed(Context context) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "OZTimposed", true);
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "OZTobtained", true);
    }

    /**
     * Makes zero touch unavailable (clear-device-owner command): the configuration counts as
     * imposed, obtained and completed, so the zero-touch setup does not start again.
     */
    public static void MediaMetadataCompat(Context context) {
        markImposed(context);
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "OZTcompleted", true);
    }

    private void handleAction(Context context, boolean fromReprise) {
        // The reprise action skips every enrolment and flag check and only reopens the launcher
        // activity. An exception while resolving or starting it is printed and dropped.
        if (fromReprise) {
            try {
                Class<?> activityClass = LauncherActivityResolver.getActivityClass();
                Intent intent = new Intent(AgentApp.getContext(), activityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Nothing happens once the device is enrolled or provisioning is recorded as done.
        if (EnrollmentState.isEnrolled(context) || AgentApp.isProvisioningDone(context)) {
            return;
        }

        // Outside OEM mode, the poll always starts when the redeem link has not been ignored. If
        // it has been ignored, polling starts only while no configuration is obtained. For
        // example, with ignored true, obtained false and imposed false, imposed is set true and
        // the poll starts.
        if (!PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "isOEMzerotouch")) {
            // Not in ZeroTouch OEM mode
            boolean ignoredUse = PrefsHelper.getBoolean(
                    AgentApp.getContext(),
                    "InstallationSharedPreferences", "ignoredUseOfRedeemableLink");
            if (!ignoredUse) {
                scheduleConfigPoll();
                return;
            }
            if (!PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTobtained")) {
                if (!PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTimposed")) {
                    PrefsHelper.putBoolean(
                            context, "IxlabexAgentPrefs", "OZTimposed", true);
                }
                scheduleConfigPoll();
            }
            return;
        }

        // A completed zero-touch setup is never reopened by this broadcast.
        if (PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTcompleted")) return;

        // After a failure, the usual launcher screen takes over. A null activity class opens
        // nothing.
        if (PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "OZTfailed")) {
            Class<?> activityClass = LauncherActivityResolver.getActivityClass();
            if (activityClass != null) {
                Intent intent = new Intent(context, activityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return;
        }

        // The stored status chooses the screen to resume: 0 or 1 opens requirements, 2 opens
        // activation, and 3 or 4 opens enrolment. Any other value, such as 5, opens no screen.
        int installationStatus = PrefsHelper.getInt(
                context, "InstallationSharedPreferences", "OZTinstallationStatus");
        switch (installationStatus) {
            case 0:
            case 1: {
                Intent intent = new Intent(context, RequirementsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(context, ActivationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 3:
            case 4: {
                Intent intent = new Intent(context, ZeroTouchEnrollActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
        }
    }
}
