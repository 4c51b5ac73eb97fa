/*
 * Runs an OEM zero-touch device enrollment as three server requests sent through RestRequest, with
 * this activity as the listener: enroll (id 0), setup (id 1) and complete (id 2). On start,
 * checkEnrollState either resumes at setup or sends the enroll request. A successful enroll
 * response broadcasts "enrollOkPush", and EnrollReceiver then moves on to requestSetup; a
 * successful setup response calls completeSetup. Failures go through scheduleRetry, whose
 * CountDownTimer re-sends a step while the shared state field reports failure or idle; the waiting
 * flag keeps a single timer running. A 401 on enroll opens a WebView login dialog, and its page
 * hands back a token through JsBridge.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.UserManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;
import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

import core.TokenUtils;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class ZeroTouchEnrollActivity extends Activity implements HttpResponseListener {
    public static final String TAG = "OZTenrActivity";
    /**
     * Listens for "enrollOkPush"; onStart creates a new one each time, and startEnroll registers
     * it.
     */
    private EnrollReceiver enrollReceiver;
    /**
     * Set by startEnroll and cleared on every unregister, so onStop only unregisters after a
     * registration.
     */
    private boolean receiverRegistered;
    /**
     * Cancelled when the enroll broadcast arrives and after the complete response.
     */
    private CountDownTimer registrationTimer = null;
    /**
     * The one retry timer made by scheduleRetry; it is cancelled before a replacement starts and
     * in onDestroy.
     */
    private CountDownTimer timeoutTimer;
    /**
     * Carries the 90-second watchdog posted by startEnroll; EnrollReceiver empties it and sets it
     * to null once the broadcast arrives.
     */
    private Handler handler;
    /**
     * Login token delivered by JsBridge; once it is non-null, every later startEnroll sends it as
     * the "token" parameter.
     */
    String token = null;
    /**
     * Login page inside the 401 dialog; null until the first 401 response, and loginUpdateButton
     * and loginHomeButton rely on it.
     */
    private WebView webView;
    private AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    private ImageButton backButton;
    private ImageButton homeButton;
    private ImageButton loginButton;
    private ImageButton updateButton;
    /**
     * Gates the login dialog: it is cleared when a dialog opens and set again only by
     * scheduleRetry, so repeated 401s do not stack dialogs.
     */
    private boolean loginAllowed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The crash handler becomes the default for every thread in the process, not only this
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
        setContentView(R.layout.default_layout);
        // Keeps the display on while the enrollment waits on the network and the retry timers.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ((Button) findViewById(R.id.exitButton)).setVisibility(View.GONE);

        enrollReceiver = new EnrollReceiver();
    }

    /**
     * Left empty, so the back key does nothing and the activity stays in front during enrollment.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh receiver replaces the one that onStop unregistered, before checkEnrollState may
        // register it again.
        enrollReceiver = new EnrollReceiver();
        checkEnrollState();
    }

    /**
     * Enroll step 4 is written by requestSetup. At step 4, setup is re-requested only when the
     * enrollOkArrived flag is set, and the flag is cleared first so a second start does not send
     * setup twice; at step 4 without the flag, nothing is sent. For any other step, including 5
     * written after a successful setup, the flag is cleared and enrollment starts over.
     */
    private void checkEnrollState() {
        if (ZeroTouchOemReceiver.getEnrollStep(AppContext.get()) == 4) {
            if (PrefsUtils.getBoolean(AppContext.get(), "InstallationSharedPreferences",
                    "enrollOkArrived")) {
                PrefsUtils.putBoolean(AppContext.get(),
                        "InstallationSharedPreferences", "enrollOkArrived", false);
                requestSetup();
            }
        } else {
            PrefsUtils.putBoolean(AppContext.get(),
                    "InstallationSharedPreferences", "enrollOkArrived", false);
            startEnroll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering may throw if the system already dropped the receiver; the exception is
        // ignored and the flag is cleared anyway.
        if (receiverRegistered) {
            try {
                unregisterReceiver(enrollReceiver);
            } catch (Exception e) {
            }
            receiverRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the retry timer and the 90-second watchdog so neither fires requests on behalf of
        // a destroyed activity.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static accessor through which ZeroTouchWebViewClient reaches the login WebView.
     */
    static WebView webViewOf(ZeroTouchEnrollActivity activity) {
        return activity.webView;
    }

    /**
     * Handles "enrollOkPush", which onRequestSuccess broadcasts only after it has stored
     * GooglePlayAuthToken from the enroll response.
     */
    final class EnrollReceiver extends BroadcastReceiver {
        private ZeroTouchEnrollActivity activity;

        private EnrollReceiver() {
            activity = ZeroTouchEnrollActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (activity.registrationTimer != null) {
                activity.registrationTimer.cancel();
            }
            // Removing the callbacks cancels the 90-second watchdog, so it will not unregister
            // this receiver or schedule an enroll retry after success.
            if (handler != null) {
                try {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                } catch (Exception e) {
                    handler = null;
                }
            }
            // The stored value picks the branch: "isGsuite" is the marker written for account type
            // 2, a non-empty value is the real token written for type 1, and an empty value means
            // the enroll did not store a usable token.
            String token = PrefsUtils.getString(
                    activity.getApplicationContext(), "IxlabexAgentPrefs", "GooglePlayAuthToken");

            // The account-type-2 path marks the device enrolled and OZT completed, then continues
            // to setup only if the isGsuiteAccount installation flag is set; otherwise the error
            // dialog ends the flow.
            if (token.equalsIgnoreCase("isGsuite")) {
                PrefsUtils.putBoolean(activity.getApplicationContext(),
                        "IxlabexAgentPrefs", "IsEnrolled", true);
                PrefsUtils.putBoolean(context, "IxlabexAgentPrefs",
                        "OZTcompleted", true);
                try {
                    ZeroTouchEnrollActivity enrollActivity = activity;
                    enrollActivity.unregisterReceiver(enrollActivity.enrollReceiver);
                } catch (Exception ex) {
                }
                receiverRegistered = false;
                if (PrefsUtils.getBoolean(activity,
                        "InstallationSharedPreferences", "isGsuiteAccount")) {
                    String gsuiteusername = PrefsUtils.getString(
                            activity, "SafeSharedPreferences", "gsuiteUsernameAccount");
                    // An empty username leaves currentManagedAccount as it was.
                    if (!gsuiteusername.isEmpty()) {
                        PrefsUtils.putString(AppContext.get(),
                                "SafeSharedPreferences", "currentManagedAccount",
                                gsuiteusername);
                    }
                    activity.requestSetup();
                } else {
                    activity.showDialog(activity.getString(R.string.device_mess_title),
                            activity.getString(R.string.device_mess),
                            "OK");
                }
            } else {
                // A real token gets the same bookkeeping and then goes straight to setup; an empty
                // one sends the enroll request again, which registers the receiver anew.
                if (!token.isEmpty()) {
                    PrefsUtils.putBoolean(activity.getApplicationContext(),
                            "IxlabexAgentPrefs", "IsEnrolled", true);
                    PrefsUtils.putBoolean(context, "IxlabexAgentPrefs",
                            "OZTcompleted", true);
                    try {
                        ZeroTouchEnrollActivity enrollActivity = activity;
                        enrollActivity.unregisterReceiver(enrollActivity.enrollReceiver);
                    } catch (Exception ex) {
                    }
                    receiverRegistered = false;
                    activity.requestSetup();
                } else {
                    activity.startEnroll();
                }
            }
        }
    }

    @Override
    public final void onRequestSuccess(int requestId, String response) {
        // Each branch clears waiting and sets state to 3, so a running retry timer sees success on
        // its next tick and stops instead of re-sending.
        if (requestId == 0) { // ENROLL
            waiting = false;
            state = 3;
            try {
                JSONObject theobj = new JSONObject(response);
                if (theobj.has("showPromptAppAccessData")) {
                    PrefsUtils.putBoolean(this, "IxlabexAgentPrefs", "showPromptAppAccessData",
                            theobj.getBoolean("showPromptAppAccessData"));
                }
                if (theobj.has("putAgentInBackgroundAfterEnroll")) {
                    PrefsUtils.putBoolean(this, "IxlabexAgentPrefs", "putAgentInBackgroundAfterEnroll",
                            theobj.getBoolean("putAgentInBackgroundAfterEnroll"));
                }
                // A missing or non-Integer deviceId throws here and falls into the catch below,
                // which marks the request failed and goes into a bounded retry.
                int deviceid = (int) theobj.get("deviceId");
                PrefsUtils.putInt(getApplicationContext(), "VaultSharedPreferences", "DeviceId", deviceid);
                // Account type 1 needs gplayAuthToken in the response; type 2 stores the
                // "isGsuite" marker read by EnrollReceiver. Anything else, for example type 1 with
                // no token or type 0, shows the error dialog and returns before the broadcast, so
                // setup never starts.
                int accountType = PrefsUtils.getInt(this, "SafeSharedPreferences", "accountType");
                if (theobj.has("gplayAuthToken") && accountType == 1) {
                    String gplayAuthToken = (String) theobj.get("gplayAuthToken");
                    PrefsUtils.putString(getApplicationContext(),
                            "IxlabexAgentPrefs", "GooglePlayAuthToken", gplayAuthToken);
                } else if (accountType == 2) {
                    PrefsUtils.putString(getApplicationContext(),
                            "IxlabexAgentPrefs", "GooglePlayAuthToken", "isGsuite");
                } else {
                    showDialog(getString(R.string.device_mess_title),
                            getString(R.string.device_mess), "OK");
                    return;
                }
                if (theobj.has("isCVTE")) {
                    PrefsUtils.putBoolean(getApplicationContext(), "IxlabexAgentPrefs",
                            "deviceIsCVTE", true);
                }
                if (theobj.has("isKTC")) {
                    PrefsUtils.putBoolean(getApplicationContext(), "IxlabexAgentPrefs",
                            "deviceIsKTC", true);
                }
                boolean isHeadset = theobj.optBoolean("isHeadsetVisor", false);
                PrefsUtils.putBoolean(AppContext.get(), "IxlabexAgentPrefs",
                        "isHeadset", isHeadset);
                // The broadcast goes through the application context; the flow continues in
                // EnrollReceiver.onReceive.
                AgentApplication.getInstance().sendBroadcast(new Intent("enrollOkPush"));
            } catch (Exception ex) {
                // Marks failure before retryOrShowError so that a timer it starts will re-send the
                // enroll request.
                state = 2;
                retryOrShowError();
            }
        } else if (requestId == 1) { // SETUP
            waiting = false;
            state = 3;
            try {
                JSONObject theobj = new JSONObject(response);
                // The setup response must carry the same deviceId that the enroll response stored;
                // a mismatch ends in the error dialog with no retry.
                int deviceid = (int) theobj.get("deviceId");
                int saved_deviceid = PrefsUtils.getInt(
                        getApplicationContext(), "VaultSharedPreferences", "DeviceId");
                if (deviceid == saved_deviceid) {
                    PrefsUtils.putString(this, "SafeSharedPreferences",
                            "mainLauncher", DeviceUtils.getDefaultLauncher(this));

                    DevicePolicyManager mgr = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
                    ComponentName me = new ComponentName(this, IxlabexAgentDeviceAdminReceiver.class);
                    // App installs are unblocked before the installation status and enroll step
                    // move forward.
                    mgr.clearUserRestriction(me, UserManager.DISALLOW_INSTALL_APPS);

                    PrefsUtils.putInt(this, "InstallationSharedPreferences",
                            "InstallationStatus", 4);

                    // Step 5 stops checkEnrollState from re-requesting setup on a later start.
                    ZeroTouchOemReceiver.setEnrollStep(this, 5);

                    if (AppContext.isCopeProfile() ||
                            AppContext.isCopeParent() ||
                            AppContext.isMultiUser()) {
                        EventLogger.logEvent(
                                AppContext.get(), "MU_Enrollment_Success",
                                null);
                    }

                    EnrollmentState.setState(this, 4);

                    // Managed-profile removal is blocked only on Android O and later; account
                    // changes are allowed again on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mgr.addUserRestriction(me, UserManager.DISALLOW_REMOVE_MANAGED_PROFILE);
                    }
                    mgr.clearUserRestriction(me, UserManager.DISALLOW_MODIFY_ACCOUNTS);

                    completeSetup();
                } else {
                    showDialog(getString(R.string.device_mess_title),
                            getString(R.string.device_mess), "OK");
                }
            } catch (Exception ex) {
                // A malformed setup response starts a retry of the setup step, not the enroll
                // step, unless a timer is already running.
                state = 2;
                if (!waiting) {
                    scheduleRetry(false, 1);
                }
            }
        } else if (requestId == 2) { // COMPLETE
            waiting = false;
            state = 3;
            try {
                // Exceptions in this branch are swallowed without setting state 2, so a failure
                // while handling the complete response is never retried.
                EnrollHooks.onEnrolled();
                new SetupResponseHandler(response, AgentApplication.getInstance());

                // Wrapped in its own try so that a null timer does not skip the launch below.
                try {
                    registrationTimer.cancel();
                } catch (Exception ex) {
                }

                // The agent is launched five seconds after the completion response has been
                // handled.
                new Handler().postDelayed(new LaunchAgentTask(this, this), 5000);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onRequestError(int requestId, String unused1, String unused2,
                                     Integer responseCode, String response,
                                     String hdrHttpAuth) {
        // The body is parsed as JSON when possible and left as an empty object otherwise, so each
        // error check below matches a key in a JSON body or the whole plain-text body.
        try {
            JSONObject mess = new JSONObject();
            try {
                mess = new JSONObject(response);
            } catch (Exception ex) {
            }
            if (requestId == 0) {
                state = 2;
                // For 401 the body is the login page URL. A missing body or a dialog that is
                // already open falls back to the counted enroll retry.
                if (responseCode == 401) {
                    // the response carries the url of the login page
                    if (response == null || !loginAllowed) {
                        this.retryOrShowError();
                        return;
                    }
                    // Cleared before the dialog opens, so a second 401 cannot open another one
                    // until scheduleRetry sets it again.
                    loginAllowed = false;
                    try {
                        loginUrl = response;

                        if (response != null) {
                            // Any open login dialog is dismissed before the new one is shown.
                            dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                            dialogBuilder.setTitle("LoGiN");

                            try {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                dialog = dialogBuilder.show();
                                dialog.setContentView(R.layout.full_screen_alert);
                                dialog.setCanceledOnTouchOutside(false);

                                final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                                Display dd = windowManager.getDefaultDisplay();
                                if (dd != null) {
                                    DisplayMetrics dm = new DisplayMetrics();
                                    dd.getMetrics(dm);
                                    int width = dm.widthPixels;
                                    int height = dm.heightPixels;
                                    int dw = width;
                                    int dh = height;

                                    // Phones use the full screen and tablets 90%. The division
                                    // happens before the multiplication, so the size is rounded
                                    // down to whole hundreds of pixels: a 1080-pixel width gives
                                    // 1080/100=10, then 10*100=1000 on a phone or 10*90=900 on a
                                    // tablet.
                                    int percentage = 100;
                                    if (getResources().getBoolean(R.bool.isTablet)) {
                                        percentage = 90;
                                    }
                                    dw = dw / 100;
                                    dw *= percentage;

                                    dh = dh / 100;
                                    dh *= percentage;
                                    int layout = dh;
                                    dialog.getWindow()
                                            .setLayout(dw, layout); //set our layout according to the percentages
                                }
                                try {
                                    //this trick will enable the keyboard for the dialog to work
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {
                                    // Together with the cleared flags above, this asks for the
                                    // soft keyboard as soon as the dialog shows.
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                webView = dialog.findViewById(R.id.web_view);
                                webView.setBackgroundColor(0xFF999999);

                                if (webView != null) {
                                    // Nothing is cached, and file URLs may not read other files;
                                    // DOM storage and databases stay on for the login page's
                                    // scripts.
                                    WebSettings settings = webView.getSettings();
                                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                                    settings.setAppCacheEnabled(false);
                                    settings.setDomStorageEnabled(true);
                                    settings.setDatabaseEnabled(true);
                                    settings.setAllowUniversalAccessFromFileURLs(false);
                                    settings.setAllowContentAccess(true);
                                    settings.setAllowFileAccess(true);
                                    settings.setAllowFileAccessFromFileURLs(false);
                                    settings.setBuiltInZoomControls(true);
                                    settings.setDisplayZoomControls(false);
                                    settings.setSupportZoom(true);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                                    }

                                    try {
                                        webView.getSettings().setJavaScriptEnabled(true);
                                        webView.getSettings().setAppCacheMaxSize(20 * 1024 * 1024); // 20MB
                                        webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
                                        webView.getSettings().setAllowFileAccess(true);
                                        webView.getSettings().setLoadWithOverviewMode(true);
                                        webView.getSettings().setUseWideViewPort(true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The page always sees a fixed mobile Chrome user agent,
                                    // whatever the real device is.
                                    settings.setUserAgentString(
                                            "Mozilla/5.0 (Linux; Android 10; Generic Device) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.99 Mobile Safari/537.36");
                                    // The page reaches JsBridge as window.callbackHandler;
                                    // ZeroTouchWebViewClient calls the page's receiveMessageFromJS
                                    // after every load.
                                    webView.addJavascriptInterface(new JsBridge(), "callbackHandler");
                                    webView.setWebViewClient(new ZeroTouchWebViewClient(this));

                                    // History, form data, cache and, below, all cookies are
                                    // cleared, so each login starts with no earlier session.
                                    webView.clearHistory();
                                    webView.clearFormData();
                                    webView.clearCache(true);

                                    backButton = dialog.findViewById(R.id.image_button_back);
                                    homeButton = dialog.findViewById(R.id.image_button_home);
                                    loginButton = dialog.findViewById(R.id.image_button_login);
                                    updateButton = dialog.findViewById(R.id.image_button_update);
                                    dialog.findViewById(R.id.baseline_view);

                                    backButton.setVisibility(View.GONE);
                                    homeButton.setVisibility(View.VISIBLE);
                                    // Click listeners for login and update are attached here only
                                    // below Android O.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                        loginButton.setOnClickListener(new LoginClickListener(this));
                                        updateButton.setOnClickListener(new ZeroTouchReloadClickListener(this));
                                    }

                                    webView.setDownloadListener(new DownloadHandler(this));

                                    CookieManager.getInstance().removeAllCookies(null);

                                    // The device id, encrypted by TokenUtils, is form-posted
                                    // together with setup=1 to the login URL; loginHomeButton and
                                    // ZeroTouchWebViewClient build the same body.
                                    String mdmToken = TokenUtils.encrypt(
                                            TokenUtils.getDeviceId(this),
                                            "YOUR_32_CHARACTER_TOKEN_KEY_HERE");

                                    try {
                                        final String postData = "setup=" + URLEncoder.encode(Integer.toString(1), "UTF-8") +
                                                "&" + "mdmToken=" + URLEncoder.encode(mdmToken, "UTF-8");
                                        webView.postUrl(loginUrl, postData.getBytes());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    dialog.setView(webView);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Reporting success here stops any running retry timer, so the enroll
                        // request is not re-sent while the user logs in.
                        state = 3;
                    } catch (Exception e) {
                        retryOrShowError();
                        return;
                    }
                } else if (responseCode == 400 && (mess.has("TRY_LATER") ||
                        (response != null && response.equalsIgnoreCase("TRY_LATER")))) {
                    if (!waiting) {
                        scheduleRetry(true, 0);
                    }
                } else if (responseCode == 400 && (mess.has("NO_MORE_LICENSES") ||
                        (response != null && response.equalsIgnoreCase("NO_MORE_LICENSES")))) {
                    showDialog(getString(R.string.no_licenses_avail_title),
                            getString(R.string.no_licenses_avail_mess), "OK");
                } else if (responseCode == 403 && (mess.has("RESTRICTED_ACCESS") ||
                        (response != null && response.equalsIgnoreCase("RESTRICTED_ACCESS")))) { //accesso ristretto
                    if (!waiting) {
                        if (canRetry(AppContext.get())) {
                            scheduleRetry(false, 0);
                        } else {
                            showDialog(getString(R.string.device_mess_title),
                                    getString(R.string.device_mess), "OK");
                        }
                    }
                } else if (responseCode == 105 || (mess.has("105")) ||
                        (response != null && response.equalsIgnoreCase("105"))) {
                    if (!waiting) {
                        if (canRetry(AppContext.get())) {
                            scheduleRetry(false, 0);
                        } else {
                            showDialog(getString(R.string.device_mess_title),
                                    getString(R.string.device_mess), "OK");
                        }
                    }
                } else {
                    if (!waiting) {
                        scheduleRetry(false, 0);
                    }
                }
            } else if (requestId == 1) { // SETUP
                state = 2;
                if (!waiting) {
                    scheduleRetry(false, 1);
                }
            } else if (requestId == 2) { // COMPLETE
                state = 2;
                if (!waiting) {
                    scheduleRetry(false, 2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // When no timer is running, for example after the licence dialog or after the login dialog
        // opened, logins stay blocked until the next scheduleRetry.
        if (!waiting) {
            loginAllowed = false;
        }
    }

    @Override
    public final void onRequestProgress(int requestId, String response, int progress) {
    }

    /**
     * Exposed to the login page; the WebView calls these methods on its own background thread, not
     * the UI thread.
     */
    public final class JsBridge {
        private ZeroTouchEnrollActivity activity;
        public JsBridge() {
            activity = ZeroTouchEnrollActivity.this;
        }

        @JavascriptInterface
        public final void showHTML(String html) {
        }

        @JavascriptInterface
        public final void receiveMessageFromJS(String base64JsonResponse) {
            try {
                // The page sends base64 text with default flags that decodes to JSON. Malformed
                // input, or a missing or empty token, is printed or ignored and leaves the dialog
                // open.
                String decodedJson = new String(Base64.decode(base64JsonResponse, 0));
                JSONObject jres = new JSONObject(decodedJson);
                if (jres.has("token")) {
                    String theToken = jres.getString("token");
                    if (theToken != null && !theToken.isEmpty()) {
                        activity.token = theToken;
                        activity.dialog.dismiss();
                        // Once the token is stored, the follow-up task is posted to the UI thread
                        // instead of running on the bridge thread.
                        activity.runOnUiThread(new ZeroTouchEnrollRetryTask(activity));
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void startEnroll() {
        // The receiver is registered before the request is sent, so the broadcast from a fast
        // success response is not missed.
        registerReceiver(enrollReceiver, new IntentFilter("enrollOkPush"));

        receiverRegistered = true;
        HashMap<String, String> params = DeviceInfoCollector.collect(this, true);

        String tag = TAG;

        RequestParams.addCommon(params);

        com.google.firebase.R.IconCompatParcelizer();
        HashMap<String, String> responseHdrs = new HashMap<String, String>();

        // A COPE profile sends its parent's device id with user type 2, a COPE parent sends user
        // type 1, and other devices send no user type.
        params.put("isOem", "1");
        if (AppContext.isCopeProfile()) {
            params.put("parentDeviceId",
                    Integer.toString(PrefsUtils.getInt(
                            AppContext.get(), "CopeSharedPreferences", "parentDeviceId"))
            );
            params.put("userType", "2");
        } else if (AppContext.isCopeParent()) {
            params.put("userType", "1");
        }
        if (token != null) {
            params.put("token", token);
        }
        PrefsUtils.getInt(this, "VaultSharedPreferences", "DeviceId");
        params.put("agentVersion", Long.toString(DeviceUtils.getVersionCode(this)));
        // Marks the request in flight; a retry tick that sees state 1 waits instead of sending a
        // duplicate.
        state = 1;
        RestRequest hhttp = new RestRequest(
                0, tag, com.google.firebase.R.IconCompatParcelizer(), this);
        hhttp.execute(params, responseHdrs, 30000, 0);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Any earlier watchdog is dropped first, so only the latest enroll attempt has a deadline.
        handler = new Handler();
        // give up waiting for the enroll broadcast after 90 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    unregisterReceiver(enrollReceiver);
                } catch (Exception ex) {
                }
                receiverRegistered = false;
                // When the 90 seconds pass without the broadcast, the receiver is dropped and the
                // short enroll retry starts, unless a timer is already running.
                if (!waiting) {
                    scheduleRetry(false, 0);
                }
            }
        }, 90000);
    }

    // true while a retry timer is running
    boolean waiting = false;
    // 0 idle, 1 request in flight, 2 request failed, 3 request succeeded
    int state = 0;
    /**
     * Login page URL taken from the 401 body; it is reused to repost the form and to recognise
     * navigations back to that page.
     */
    String loginUrl = null;

    public final void requestSetup() {
        // Step 4 is written first, so checkEnrollState on a later start re-requests setup instead
        // of enrolling again.
        ZeroTouchOemReceiver.setEnrollStep(this, 4);
        String tag = TAG;
        PrefsUtils.getString(AppContext.get(),
                "SafeSharedPreferences", "currentManagedAccount");

        String mdmToken = TokenUtils.encrypt(
                TokenUtils.getDeviceId(this),
                "YOUR_32_CHARACTER_TOKEN_KEY_HERE");

        HashMap<String, String> params = new HashMap<>();
        params.put("setup", Integer.toString(1));
        params.put("mdmToken", mdmToken);
        state = 1;
        // The result arrives in onRequestSuccess or onRequestError with request id 1.
        RestRequest hhttp = new RestRequest(1, tag, com.google.firebase.R.MediaBrowserCompat$MediaItem(), this);
        hhttp.execute(params, null, 120000, 0);
    }

    public final void completeSetup() {
        // Restrictions are applied on every call, even when no completion is pending.
        ensureRestrictions();
        // When no completion is pending, nothing is sent and state keeps its previous value.
        if (EnrollmentState.isCompletionPending()) {
            String mdmToken = TokenUtils.encrypt(
                    TokenUtils.getDeviceId(this),
                    "YOUR_32_CHARACTER_TOKEN_KEY_HERE");
            String tag = TAG;
            HashMap<String, String> params = new HashMap<>();
            params.put("mdmToken", mdmToken);
            EnrollmentState.addParams(this, params);
            state = 1;
            RestRequest hhttp = new RestRequest(2, tag, com.google.firebase.R.MediaMetadataCompat(), this);
            // The result arrives as request id 2; on success the agent is launched.
            hhttp.execute(params, null, -1, 0);
        }
    }

    private static void ensureRestrictions() {
        Context ctx = AppContext.get();
        DevicePolicyManager mgr = (DevicePolicyManager) ctx.getSystemService(DEVICE_POLICY_SERVICE);
        ComponentName comp = new ComponentName(ctx, IxlabexAgentDeviceAdminReceiver.class);
        // All three restrictions apply only when the app is device owner; otherwise this does
        // nothing.
        if (DeviceUtils.isDeviceOwner(ctx)) {
            mgr.addUserRestriction(comp, UserManager.DISALLOW_DEBUGGING_FEATURES);
            mgr.addUserRestriction(comp, UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES);
        }
        if (DeviceUtils.isDeviceOwner(ctx)) {
            mgr.setAutoTimeRequired(comp, true);
        }
    }

    /**
     * The counter lives in preferences and survives restarts. Stored values 0, 1 and 2 each return
     * true and store the next value, and at 3 every later call returns false; nothing in this
     * class resets it.
     */
    private static boolean canRetry(Context ctx) {
        int nfails = PrefsUtils.getInt(
                ctx, "InstallationSharedPreferences", "OZTENRfailsSoFar");
        if (nfails < 3) {// Do not retry more than 3 times
            PrefsUtils.putInt(ctx, "InstallationSharedPreferences",
                    "OZTENRfailsSoFar", nfails + 1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing while a timer is running, because that timer will re-send the enroll step
     * anyway.
     */
    private void retryOrShowError() {
        if (!waiting) {
            if (canRetry(AppContext.get())) {
                scheduleRetry(false, 0);
            } else {
                showDialog(this.getString(R.string.device_mess_title),
                        this.getString(R.string.device_mess), "OK");
            }
        }
    }

    private void scheduleRetry(boolean tryLater, final int step) {
        // Setting loginAllowed here lets a 401 during a retry open the login dialog again.
        loginAllowed = true;
        if (timeoutTimer != null) {
            try {
                timeoutTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Set before the timer starts, so failures during the retry only set state 2 and let the
        // running timer re-send, instead of stacking timers.
        waiting = true;
        long timerInterval = 0;
        long milliSecondsInFuture = 0;
        // The long mode ticks every 30 seconds for five minutes; the normal mode ticks every 10
        // seconds for one minute.
        if (tryLater) {
            timerInterval = 30000;
            milliSecondsInFuture = 300000;
        } else {
            timerInterval = 10000;
            milliSecondsInFuture = 60000;
        }
        timeoutTimer = new CountDownTimer(milliSecondsInFuture, timerInterval) {
            @Override
            public final void onTick(long millisUntilFinished) {
                // State 3 means the last send succeeded, so the timer stops. State 2 or 0 resets
                // to 0 and re-sends. State 1, a request still in flight, waits for the next tick.
                if (state == 3) {
                    waiting = false;
                    this.cancel();
                } else if (state == 2 || state == 0) {
                    state = 0;
                    retryStep(step);
                }
            }

            @Override
            public final void onFinish() {
                // The final attempt clears waiting first, so if it fails, its error handler can
                // schedule a new timer.
                state = 0;
                waiting = false;
                retryStep(step);
            }
        };
        this.timeoutTimer.start();
    }

    // Sends again the request of the given step: enrol, setup or complete.
    private void retryStep(int step) {
        // An enroll retry goes through checkEnrollState, so at enroll step 4 it only resumes setup
        // when the enrollOkArrived flag is set.
        if (step == 0) {
            checkEnrollState();
        } else if (step == 1) {
            requestSetup();
        } else if (step == 2) {
            completeSetup();
        }
    }

    final void showDialog(String title, String message, String buttonText) {
        try {
            // The error is reported to ZeroTouchOemReceiver before the dialog appears.
            ZeroTouchOemReceiver.onEnrollError(this);
            final ZeroTouchEnrollActivity activity = this;
            new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert).setTitle(title).setMessage(message)
                    .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                // Starts true and nothing here changes it, so OK always opens GatewayActivity in a
                // new task and finishes this activity; the checkEnrollState call after it is not
                // reached.
                private boolean restartApp = true;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Context context = AppContext.get();
                    dialogInterface.dismiss();
                    if (restartApp) {
                        Intent intent = new Intent(context, GatewayActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    activity.checkEnrollState();
                }
            }).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loginUpdateButton(View view) {
        // Reloads whatever page the login dialog shows; the WebView must already exist from a 401
        // response.
        webView.reload();
    }

    public void loginHomeButton(View view) {
        webView.getOriginalUrl();
        try {
            // Clears cookies and reposts the setup form to loginUrl, so the login starts over from
            // its first page without any session.
            CookieManager.getInstance().removeAllCookies(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String mdmToken = TokenUtils.encrypt(
                TokenUtils.getDeviceId(
                        ZeroTouchEnrollActivity.this),
                "YOUR_32_CHARACTER_TOKEN_KEY_HERE");
        try {
            final String postData2 = "setup=" + URLEncoder.encode(Integer.toString(1), "UTF-8") +
                    "&" + "mdmToken=" + URLEncoder.encode(mdmToken, "UTF-8");
            webView.postUrl(loginUrl, postData2.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onXnay(View view) {
    }

}
