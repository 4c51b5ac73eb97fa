/*
 * Drives device enrollment with a management server through three request ids, whose replies come
 * back in onRequestSuccess and onRequestError. Request 0 registers the device; on success the
 * reply is stored and an "enrollOkPush" broadcast is sent. The inner receiver catches that
 * broadcast, cancels the 90-second timeout and calls startSetup. Request 1 checks the returned
 * device id and applies device-policy restrictions, then request 2 applies configuration and opens
 * the main activity. A 401 on request 0 opens a WebView login dialog; its page hands back a token
 * through the JavaScript bridge, and enrollment is then retried with that token. Errors go through
 * showMessage, which sets hasError so back navigation can reset the installation status.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.net.URLEncoder;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollActivity extends Activity implements RequestListener, NavigationBarView.NavigationListener {
    /**
     * Passed to the crash handler and used as the tag of every ApiRequest sent here.
     */
    public static final String TAG;
    WebView webView;
    Button actionButton;
    TextView detailView;
    TextView errorView;
    /**
     * Set by showMessage and reset by clearError after a retry click; while true, back navigation
     * returns to the start activity.
     */
    private boolean hasError;
    TextView messageView;
    TextView refreshView;
    Button retryButton;
    TextView statusView;
    TextView subtitleView;
    TextView titleView;
    /**
     * True while enrollReceiver is registered, so onStop only unregisters when there is something
     * to unregister.
     */
    private boolean isRegistered;
    Button primaryButton;
    private EnrollReceiver enrollReceiver;
    /**
     * Holds the pending 90-second enrollment timeout; it is replaced on each startEnrollment and
     * nulled when the push arrives.
     */
    private Handler handler;
    /**
     * Only cancelled in the shown code, always behind a null check or a catch.
     */
    CountDownTimer timer;
    private SetupLayout headerView;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Token received from the login page through JsBridge; when non-null it is added to the next
     * enrollment request.
     */
    String token;
    /**
     * Login address taken from the 401 error body; the WebView posts the setup form to it, and
     * EnrollWebViewClient compares navigations against its path.
     */
    String loginUrl;
    AlertDialog dialog;
    /**
     * Gates the 401 login dialog: it is cleared when the dialog opens and at the end of most error
     * paths, and showMessage sets it back to true.
     */
    private boolean canRetry;
    private ImageButton backButton, homeButton, reloadButton;

    static {
        TAG = "EnrollActivity";
    }

    public EnrollActivity() {
        super();
        this.timer = null;
        this.token = null;
        this.canRetry = true;
        this.loginUrl = null;
    }

    /**
     * Static accessor so ErrorMessageTask can reach the private header layout.
     */
    static SetupLayout getHeaderView(final EnrollActivity activity) {
        return activity.headerView;
    }

    /**
     * Lets ErrorMessageTask reset the private hasError flag after a retry click.
     */
    static void clearError(final EnrollActivity activity) {
        activity.hasError = false;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final String tag = EnrollActivity.TAG;
        // Installs a process-wide crash handler tagged with this activity's name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(tag));
        this.setContentView(2131427399);
        ((TextView) (this.headerView = (SetupLayout) this.findViewById(2131231133)).findViewById(2131231181)).setTextColor(ResourceHelper.getColor((Context) this, 2131034273));
        SetupLayout setHeaderText = this.headerView;
        final AgentBrand agent = AgentBrand.Agent;
        // The header title is a format string filled with the brand's display name.
        setHeaderText.setHeaderText(String.format(this.getString(2131689826), agent.displayName));
        final View viewById = this.headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_navigation_bar);
        NavigationBarView navigationBarView;
        // The navigation bar's primary and secondary buttons become primaryButton and retryButton,
        // and its back and next events are routed to onNavigateBack and onNavigateNext.
        if (viewById instanceof NavigationBarView) {
            navigationBarView = (NavigationBarView) viewById;
        }
        else {
            navigationBarView = null;
        }
        navigationBarView.setNavigationBarListener(this);
        this.primaryButton = navigationBarView.primaryButton;
        this.retryButton = navigationBarView.secondaryButton;
        this.titleView = (TextView) this.headerView.findViewById(2131230905);
        this.detailView = (TextView) this.headerView.findViewById(2131230786);
        this.refreshView = (TextView) this.headerView.findViewById(2131231130);
        this.messageView = (TextView) this.headerView.findViewById(2131230909);
        this.actionButton = (Button) this.headerView.findViewById(2131230993);
        this.statusView = (TextView) this.headerView.findViewById(2131230906);
        this.subtitleView = (TextView) this.headerView.findViewById(2131230787);
        this.errorView = (TextView) this.headerView.findViewById(2131231131);
        this.headerView.findViewById(2131230904);
        PreferenceStore.getBoolean((Context) this, "InstallationSharedPreferences", "isGsuiteAccount");
        // Action and retry buttons start hidden; ErrorMessageTask shows them when an error is
        // reported.
        this.actionButton.setVisibility(View.GONE);
        this.retryButton.setVisibility(View.GONE);
        this.getWindow().addFlags(128);
        // The receiver only becomes live when startEnrollment registers it.
        this.enrollReceiver = new EnrollReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh receiver on each start, so startEnrollment registers a new instance after onStop
        // has unregistered the old one.
        this.enrollReceiver = new EnrollReceiver();
        // With InstallationStatus 6, setup resumes only if enrollOkArrived is set, and the flag is
        // cleared first so it is consumed once. With status 6 and no flag, nothing starts. Any
        // other status clears the flag and starts enrollment from the beginning.
        if (PreferenceStore.getInt(AgentApplication.getContext(), "InstallationSharedPreferences", "InstallationStatus") == 6) {
            if (PreferenceStore.getBoolean(AgentApplication.getContext(), "InstallationSharedPreferences", "enrollOkArrived")) {
                PreferenceStore.putBoolean(AgentApplication.getContext(), "InstallationSharedPreferences", "enrollOkArrived", false);
                this.startSetup();
                return;
            }
        }
        else {
            PreferenceStore.putBoolean(AgentApplication.getContext(), "InstallationSharedPreferences", "enrollOkArrived", false);
            this.startEnrollment();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The empty catch covers a receiver already unregistered by the timeout or the push path.
        if (this.isRegistered) {
            try {
                this.unregisterReceiver((BroadcastReceiver) this.enrollReceiver);
            }
            catch (Exception ex) {
            }
            this.isRegistered = false;
        }
    }

    /**
     * Registers for the enrollOkPush broadcast, shows progress, and sends request 0 with device
     * info, user type, the login token if one exists, agent version and an OEM flag, passing 30000
     * to send. It then arms a 90-second handler timeout that unregisters the receiver and shows
     * TIMEOUT unless the push arrives first.
     */
    public final void startEnrollment() {
        final String tag = EnrollActivity.TAG;
        this.registerReceiver((BroadcastReceiver) this.enrollReceiver, new IntentFilter("enrollOkPush"));
        this.isRegistered = true;
        this.headerView.showProgress();
        this.primaryButton.setVisibility(View.GONE);
        if (this.titleView != null) {
            this.titleView.setTextColor(-570425344);
        }
        final HashMap<String, String> params = DeviceInfoCollector.collect((Context) this, true);
        CommonParams.apply(params);
        com.google.firebase.R.IconCompatParcelizer();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // Secondary users report their parent device id and userType 2, primary users report
        // userType 1, and any other user sends no userType.
        if (AgentApplication.isSecondaryUser()) {
            params.put("parentDeviceId", Integer.toString(PreferenceStore.getInt(AgentApplication.getContext(), "CopeSharedPreferences", "parentDeviceId")));
            params.put("userType", Integer.toString(2));
        }
        else if (AgentApplication.isPrimaryUser()) {
            params.put("userType", Integer.toString(1));
        }
        if (this.token != null) {
            params.put("token", this.token);
        }
        PreferenceStore.getInt((Context) this, "VaultSharedPreferences", "DeviceId");
        params.put("agentVersion", Long.toString(DeviceUtils.getVersionCode((Context) this)));
        params.put("isOem", "1");
        new ApiRequest(0, tag, com.google.firebase.R.IconCompatParcelizer(), this).send(params, hashMap, 30000, 0);
        // Stop waiting for the enrollment push after 90 seconds
        final Runnable runnable = new Runnable() {
            final EnrollActivity activity = EnrollActivity.this;

            @Override
            public final void run() {
                try {
                    this.activity.unregisterReceiver((BroadcastReceiver) this.activity.enrollReceiver);
                }
                catch (Exception ex) {
                }
                this.activity.isRegistered = false;
                this.activity.showMessage("TIMEOUT");
            }
        };
        // Earlier timeouts are removed before a new handler is made, so repeated calls leave at
        // most one pending timeout from this method.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }
        this.handler = new Handler();
        this.handler.postDelayed(runnable, 90000L);
    }

    /**
     * Records step 6, then sends request 1 with setup=1 and the encrypted device token, passing
     * 120000 to send. The reply is handled by the n == 1 branch of onRequestSuccess.
     */
    public final void startSetup() {
        final String tag = EnrollActivity.TAG;
        SetupReporter.setStep((Context) this, 6);
        PreferenceStore.getString(AgentApplication.getContext(), "SafeSharedPreferences", "currentManagedAccount");
        if (this.refreshView != null) {
            this.refreshView.setTextColor(-570425344);
        }
        final String mdmToken = TokenCipher.encrypt(TokenCipher.getDeviceToken((Context) this), "YOUR_MDM_TOKEN_KEY");
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("setup", Integer.toString(1));
        hashMap.put("mdmToken", mdmToken);
        new ApiRequest(1, tag, com.google.firebase.R.MediaBrowserCompat$MediaItem(), this).send(hashMap, null, 120000, 0);
    }

    @Override
    public final void onRequestSuccess(final int n, final String s) {
        final String tag = EnrollActivity.TAG;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (n == 0) {
                // Server flags are copied to preferences only when the key is present.
                if (jsonObject.has("showPromptAppAccessData")) {
                    PreferenceStore.putBoolean((Context) this, "IxlabexAgentPrefs", "showPromptAppAccessData", jsonObject.getBoolean("showPromptAppAccessData"));
                }
                if (jsonObject.has("putAgentInBackgroundAfterEnroll")) {
                    PreferenceStore.putBoolean((Context) this, "IxlabexAgentPrefs", "putAgentInBackgroundAfterEnroll", jsonObject.getBoolean("putAgentInBackgroundAfterEnroll"));
                }
                // deviceId must be present and an Integer; it is stored so that the setup reply
                // can be checked against it.
                final int intValue = (int) jsonObject.get("deviceId");
                PreferenceStore.putInt(this.getApplicationContext(), "VaultSharedPreferences", "DeviceId", intValue);
                final int accountType = PreferenceStore.getInt((Context) this, "SafeSharedPreferences", "accountType");
                // Account type 1 needs gplayAuthToken in the reply; account type 2 stores the
                // marker "isGsuite" instead. Any other case, including type 1 without the token,
                // shows an error and never broadcasts the push.
                if (jsonObject.has("gplayAuthToken") && accountType == 1) {
                    final String s2 = (String) jsonObject.get("gplayAuthToken");
                    PreferenceStore.putString(this.getApplicationContext(), "IxlabexAgentPrefs", "GooglePlayAuthToken", s2);
                }
                else if (accountType == 2) {
                    PreferenceStore.putString(this.getApplicationContext(), "IxlabexAgentPrefs", "GooglePlayAuthToken", "isGsuite");
                }
                else {
                    this.showMessage(this.getString(2131689829));
                    return;
                }
                if (jsonObject.has("isCVTE")) {
                    PreferenceStore.putBoolean(this.getApplicationContext(), "IxlabexAgentPrefs", "deviceIsCVTE", true);
                }
                if (jsonObject.has("isKTC")) {
                    PreferenceStore.putBoolean(this.getApplicationContext(), "IxlabexAgentPrefs", "deviceIsKTC", true);
                }
                // isHeadset is always written, defaulting to false when isHeadsetVisor is missing.
                if (jsonObject.optBoolean("isHeadsetVisor", false)) {
                    PreferenceStore.putBoolean(AgentApplication.getContext(), "IxlabexAgentPrefs", "isHeadset", true);
                }
                else {
                    PreferenceStore.putBoolean(AgentApplication.getContext(), "IxlabexAgentPrefs", "isHeadset", false);
                }
                // Caught by EnrollReceiver, registered in startEnrollment, which cancels the
                // timeout and moves on to startSetup.
                AgentActivities.getContext().sendBroadcast(new Intent("enrollOkPush"));
            }
            else if (n == 1) {
                // A setup reply carrying a different device id from the one stored from request 0
                // is treated as failure.
                if ((int) jsonObject.get("deviceId") != PreferenceStore.getInt(this.getApplicationContext(), "VaultSharedPreferences", "DeviceId")) {
                    this.errorView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getDrawable(2131165306), null);
                    this.showMessage(this.getString(2131689829));
                    return;
                }
                this.errorView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getDrawable(2131165318), null);
                PreferenceStore.putString(this, "SafeSharedPreferences", "mainLauncher", DeviceUtils.getDefaultLauncher(this));
                final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE);
                final ComponentName componentName = new ComponentName((Context) this, (Class) IxlabexAgentDeviceAdminReceiver.class);
                // Policy changes go through the agent's admin receiver component: app installs and
                // account changes are allowed again, and from API 26 removal of the managed
                // profile is blocked.
                devicePolicyManager.clearUserRestriction(componentName, "no_install_apps");
                PreferenceStore.putInt(this, "InstallationSharedPreferences", "InstallationStatus", 4);
                if (AgentApplication.isSecondaryUser() || AgentApplication.isPrimaryUser() || AgentApplication.isMultiUser()) {
                    EventLogger.logEvent(AgentApplication.getContext(), "MU_Enrollment_Success", null);
                }
                SetupReporter.setStep((Context) this, 4);
                if (Build.VERSION.SDK_INT >= 26) {
                    ((DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE)).addUserRestriction(new ComponentName((Context) this, (Class) IxlabexAgentDeviceAdminReceiver.class), "no_remove_managed_profile");
                }
                ((DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE)).clearUserRestriction(new ComponentName((Context) this, (Class) IxlabexAgentDeviceAdminReceiver.class), "no_modify_accounts");
                final Context context = AgentApplication.getContext();
                final DevicePolicyManager devicePolicyManager2 = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                final ComponentName componentName2 = new ComponentName(context, (Class) IxlabexAgentDeviceAdminReceiver.class);
                // Debugging, unknown-source installs and required automatic time are applied only
                // when the agent is device owner.
                if (DeviceUtils.isDeviceOwner(context)) {
                    devicePolicyManager2.addUserRestriction(componentName2, "no_debugging_features");
                    devicePolicyManager2.addUserRestriction(componentName2, "no_install_unknown_sources");
                }
                if (DeviceUtils.isDeviceOwner(context)) {
                    devicePolicyManager2.setAutoTimeRequired(componentName2, true);
                }
                // Request 2 is sent only when SetupReporter is enabled; otherwise no configuration
                // request follows from this branch.
                if (SetupReporter.isEnabled()) {
                    final String mdmToken = TokenCipher.encrypt(TokenCipher.getDeviceToken((Context) this), "YOUR_MDM_TOKEN_KEY");
                    final HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("mdmToken", mdmToken);
                    SetupReporter.addParams((Context) this, hashMap);
                    new ApiRequest(2, tag, com.google.firebase.R.MediaMetadataCompat(), this).send(hashMap, null, -1, 0);
                }
            }
            else if (n == 2) {
                // For the configuration reply, the whole body is handed to ConfigurationApplier
                // and the timer is cancelled. The main activity is then started before this one
                // finishes.
                EnrollHooks.onEnrolled();
                new ConfigurationApplier(s, AgentActivities.getContext());
                try {
                    this.timer.cancel();
                }
                catch (Exception ex) {
                }
                final Intent intent = new Intent((Context) this, AgentActivities.getMainActivity());
                // The spawningFromEnroll extra is added only for device owner on API 23 or later.
                if (DeviceUtils.isDeviceOwner((Context) this) && Build.VERSION.SDK_INT >= 23) {
                    intent.putExtra("spawningFromEnroll", true);
                }
                this.startActivity(intent);
                // Last-check and last-update timestamps are set to now and announced by broadcast
                // so listeners can refresh.
                PreferenceStore.putString(this, "IxlabexAgentPrefs", "LastMDMCheck", DateFormatter.format(GregorianCalendar.getInstance()));
                this.sendBroadcast(new Intent("NotifyNewMDMCheck"));
                PreferenceStore.putString(this, "IxlabexAgentPrefs", "LastUpdateInfo", DateFormatter.format(GregorianCalendar.getInstance()));
                this.sendBroadcast(new Intent("NotifyNewUpdateInfo"));
                this.finish();
            }
        }
        catch (JSONException ex2) {
            this.showMessage(ex2.toString());
        }
    }

    @Override
    public final void onRequestError(final int n, final String s, final String networkError, final Integer n2, final String ex, final String s2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(ex);
        }
        catch (Exception ex2) {}
        // Setup (1) and configuration (2) failures show a message and an error icon, while request
        // 0 errors are split by the HTTP status in n2.
        if (n != 0) {
            if (n == 1) {
                this.showMessage(this.getString(2131689829));
                this.errorView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getDrawable(2131165306), null);
            }
            else if (n == 2) {
                this.showMessage(this.getString(2131689616));
                this.errorView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getDrawable(2131165306), null);
            }
        }
        else if (n2 == 401) {
            // For a 401 the body is the login URL. Without one, or once a login attempt has
            // already been made, only the network error is shown.
            if (ex == null || !this.canRetry) {
                this.showMessage(networkError);
                return;
            }
            // Cleared before the dialog opens, so a second 401 straight after shows the error
            // instead of reopening the dialog.
            this.canRetry = false;
            try {
                this.loginUrl = ex;
                if (ex != null) {
                    (this.dialogBuilder = new AlertDialog.Builder((Context) this)).setTitle((CharSequence) "LoGiN");
                    // Any previous dialog is dismissed first so only the newest one stays on
                    // screen.
                    if (this.dialog != null) {
                        try {
                            this.dialog.dismiss();
                        }
                        catch (Exception ex3) {
                            ex3.printStackTrace();
                        }
                    }
                    this.dialog = this.dialogBuilder.show();
                    this.dialog.setContentView(2131427412);
                    this.dialog.setCanceledOnTouchOutside(false);
                    final Display defaultDisplay = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    if (defaultDisplay != null) {
                        final DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        final int widthPixels = displayMetrics.widthPixels;
                        final int heightPixels = displayMetrics.heightPixels;
                        // The dialog size is a percentage of the screen: 90 when the boolean
                        // resource is true, else 100. The division runs first, so a 1080 x 2340
                        // screen at 90 gives 10*90 = 900 by 23*90 = 2070.
                        final int percent = this.getResources().getBoolean(2130968580) ? 90 : 100;
                        this.dialog.getWindow().setLayout(widthPixels / 100 * percent, heightPixels / 100 * percent);
                    }
                    try {
                        this.dialog.getWindow().clearFlags(131080);
                    }
                    catch (Exception ex4) {
                        ex4.printStackTrace();
                    }
                    try {
                        this.dialog.getWindow().setSoftInputMode(4);
                    }
                    catch (Exception ex5) {
                        ex5.printStackTrace();
                    }
                    this.webView = (WebView) this.dialog.findViewById(2131231254);
                    this.webView.setBackgroundColor(-6710887);
                    if (this.webView != null) {
                        // Each session starts fresh: file and content access and the app cache are
                        // off. DOM storage, databases and zoom are on, and from API 21 mixed
                        // content runs in compatibility mode.
                        final WebSettings settings = this.webView.getSettings();
                        settings.setCacheMode(2);
                        settings.setAppCacheEnabled(false);
                        settings.setDomStorageEnabled(true);
                        settings.setDatabaseEnabled(true);
                        settings.setAllowUniversalAccessFromFileURLs(false);
                        settings.setAllowContentAccess(false);
                        settings.setAllowFileAccess(false);
                        settings.setAllowUniversalAccessFromFileURLs(false);
                        settings.setAllowFileAccessFromFileURLs(false);
                        settings.setBuiltInZoomControls(true);
                        settings.setDisplayZoomControls(false);
                        settings.setSupportZoom(true);
                        if (Build.VERSION.SDK_INT >= 21) {
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        WebView.setWebContentsDebuggingEnabled(false);
                        try {
                            // JavaScript is needed because the login page reports back through the
                            // callbackHandler bridge added below.
                            this.webView.getSettings().setJavaScriptEnabled(true);
                            this.webView.getSettings().setAppCacheMaxSize(20971520L);
                            this.webView.getSettings().setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
                            this.webView.getSettings().setAllowFileAccess(false);
                            this.webView.getSettings().setLoadWithOverviewMode(true);
                            this.webView.getSettings().setUseWideViewPort(true);
                            WebView.setWebContentsDebuggingEnabled(false);
                        }
                        catch (Exception ex6) {
                            ex6.printStackTrace();
                        }
                        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; Generic Device) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.99 Mobile Safari/537.36");
                        // The page calls callbackHandler.receiveMessageFromJS with a Base64 JSON
                        // payload holding the token. EnrollWebViewClient re-posts the login form
                        // when the page navigates back to the login path.
                        this.webView.addJavascriptInterface(new JsBridge(), "callbackHandler");
                        this.webView.setWebViewClient(new EnrollWebViewClient(this));
                        this.webView.clearHistory();
                        this.webView.clearFormData();
                        this.webView.clearCache(true);
                        this.backButton = (ImageButton) this.dialog.findViewById(2131231262);
                        this.homeButton = (ImageButton) this.dialog.findViewById(2131230943);
                        this.reloadButton = (ImageButton) this.dialog.findViewById(2131231082);
                        this.dialog.findViewById(2131230988);
                        // The navigation buttons get click listeners only below API 26.
                        if (Build.VERSION.SDK_INT < 26) {
                            this.homeButton.setOnClickListener((View.OnClickListener) new HomeClickListener(this));
                            this.reloadButton.setOnClickListener((View.OnClickListener) new ReloadClickListener(this));
                            this.backButton.setOnClickListener((View.OnClickListener) new DismissClickListener(this));
                        }
                        this.webView.setDownloadListener(new DownloadListenerImpl(this));
                        // Cookies are removed so the login starts without a previous session.
                        CookieManager.getInstance().removeAllCookies(null);
                        final String mdmToken = TokenCipher.encrypt(TokenCipher.getDeviceToken((Context) this), "YOUR_MDM_TOKEN_KEY");
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        try {
                            // The first load is a POST of setup=1 and the URL-encoded encrypted
                            // token, the same body that HomeClickListener and EnrollWebViewClient
                            // send.
                            final StringBuilder sb = new StringBuilder();
                            sb.append("setup=");
                            sb.append(URLEncoder.encode(Integer.toString(1), "UTF-8"));
                            sb.append("&mdmToken=");
                            sb.append(URLEncoder.encode(mdmToken, "UTF-8"));
                            this.webView.postUrl(this.loginUrl, sb.toString().getBytes());
                        }
                        catch (Exception ex7) {
                            ex7.printStackTrace();
                        }
                        this.dialog.setView((View) this.webView);
                    }
                }
            }
            catch (Exception ex8) {
                ex8.printStackTrace();
                this.showMessage(networkError);
                return;
            }
        }
        else {
            // For a 400, TRY_LATER and NO_MORE_LICENSES may arrive as a JSON key or as the whole
            // body. Each shows its own message and blocks retry.
            if (n2 == 400) {
                if (jsonObject.has("TRY_LATER") || (ex != null && ex.equalsIgnoreCase("TRY_LATER"))) {
                    this.showMessage(this.getString(2131689880));
                    this.canRetry = false;
                    return;
                }
                if (jsonObject.has("NO_MORE_LICENSES") || (ex != null && ex.equalsIgnoreCase("NO_MORE_LICENSES"))) {
                    this.showMessage(this.getString(2131689672));
                    this.canRetry = false;
                    return;
                }
            }
            // Remaining request 0 errors all show the network error. The error icon on statusView
            // is added only when the error is neither a 403 RESTRICTED_ACCESS nor a 105 code.
            if (n2 == 403 && (jsonObject.has("RESTRICTED_ACCESS") || (ex != null && ex.equalsIgnoreCase("RESTRICTED_ACCESS")))) {
                this.showMessage(networkError);
            }
            else if (n2 != 105 && !jsonObject.has("105") && (ex == null || !ex.equalsIgnoreCase("105"))) {
                this.showMessage(networkError);
                this.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getDrawable(2131165306), null);
            }
            else {
                this.showMessage(networkError);
            }
        }
        // Every 401 dialog path and every non-returning error path ends with retry disabled.
        this.canRetry = false;
    }

    @Override
    public final void onNavigateNext() {
    }

    /**
     * Shows an error on the UI thread through ErrorMessageTask with the action button hidden,
     * replacing the EXCEPTION_ADDING_ACCOUNT code with a readable string. It sets hasError, which
     * enables the back handlers, and sets canRetry.
     */
    final void showMessage(String title) {
        this.canRetry = true;
        if (title.equals("EXCEPTION_ADDING_ACCOUNT")) {
            title = this.getString(2131689606);
        }
        this.hasError = true;
        this.runOnUiThread((Runnable) new ErrorMessageTask(this, this.getString(2131689614), title, false));
    }

    @Override
    public void onBackPressed() {
        if (this.hasError) {
            PreferenceStore.putInt((Context) this, "InstallationSharedPreferences", "InstallationStatus", 2);
            if (AgentActivities.getStartActivity() != null) {
                this.startActivity(new Intent((Context) this, AgentActivities.getStartActivity()));
            }
        }
    }

    @Override
    public final void onNavigateBack() {
        if (this.hasError) {
            PreferenceStore.putInt((Context) this, "InstallationSharedPreferences", "InstallationStatus", 2);
            final Class activityClass = AgentActivities.getStartActivity();
            if (activityClass != null) {
                this.startActivity(new Intent((Context) this, activityClass));
            }
        }
    }

    @Override
    public final void onRequestProgress(final int n, final String s, final int n2) {
    }

    /**
     * Restarts the login page: clears cookies, then re-posts setup=1 with the encrypted token to
     * loginUrl. It needs the login dialog's WebView, so it works only after a 401 has opened the
     * dialog.
     */
    public void loginHomeButton(final View view) {
        final String originalUrl = this.webView.getOriginalUrl();
        try {
            CookieManager.getInstance().removeAllCookies(null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final String mdmToken = TokenCipher.encrypt(TokenCipher.getDeviceToken((Context) this), "YOUR_MDM_TOKEN_KEY");
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("setup=");
            sb.append(URLEncoder.encode(Integer.toString(1), "UTF-8"));
            sb.append("&mdmToken=");
            sb.append(URLEncoder.encode(mdmToken, "UTF-8"));
            this.webView.postUrl(this.loginUrl, sb.toString().getBytes());
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Reloads whatever page the login WebView currently shows.
     */
    public void loginUpdateButton(final View view) {
        this.webView.reload();
    }

    /**
     * Abandons the login with the same steps as DismissClickListener: dismisses the dialog, drops
     * the token and URL, and shows a message.
     */
    public void onXnay(final View view) {
        try {
            this.dialog.dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.token = null;
        this.loginUrl = null;
        this.showMessage(this.getString(2131689553));
    }

    /**
     * Receives the enrollOkPush broadcast sent after a successful request 0, and picks the next
     * step from the stored Play auth token.
     */
    final class EnrollReceiver extends BroadcastReceiver
    {
        private EnrollActivity enrollActivity;

        EnrollReceiver() {
            super();
            this.enrollActivity = EnrollActivity.this;
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            final String s = EnrollActivity.TAG;
            // The pending timeout is stopped so TIMEOUT is not shown after success.
            if (this.enrollActivity.timer != null) {
                this.enrollActivity.timer.cancel();
            }
            if (this.enrollActivity.handler != null) {
                try {
                    this.enrollActivity.handler.removeCallbacksAndMessages((Object) null);
                    this.enrollActivity.handler = null;
                }
                catch (Exception ex) {
                    this.enrollActivity.handler = null;
                }
            }
            this.enrollActivity.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.enrollActivity.getDrawable(2131165318), null);
            final String authToken = PreferenceStore.getString(this.enrollActivity.getApplicationContext(), "IxlabexAgentPrefs", "GooglePlayAuthToken");
            final String tag = EnrollActivity.TAG;
            // For the "isGsuite" marker: mark enrolled and unregister. Setup then runs only if the
            // install is flagged as a G Suite account, and a non-empty username is copied as the
            // current managed account first; otherwise an error is shown.
            if (authToken.equalsIgnoreCase("isGsuite")) {
                PreferenceStore.putBoolean(this.enrollActivity.getApplicationContext(), "IxlabexAgentPrefs", "IsEnrolled", true);
                try {
                    this.enrollActivity.unregisterReceiver((BroadcastReceiver) this.enrollActivity.enrollReceiver);
                }
                catch (Exception ex2) {}
                this.enrollActivity.isRegistered = false;
                final EnrollActivity enrollActivity = this.enrollActivity;
                if (PreferenceStore.getBoolean(enrollActivity, "InstallationSharedPreferences", "isGsuiteAccount")) {
                    final String gsuiteAccount = PreferenceStore.getString(enrollActivity, "SafeSharedPreferences", "gsuiteUsernameAccount");
                    if (!gsuiteAccount.isEmpty()) {
                        PreferenceStore.putString(AgentApplication.getContext(), "SafeSharedPreferences", "currentManagedAccount", gsuiteAccount);
                    }
                    enrollActivity.startSetup();
                }
                else {
                    enrollActivity.showMessage(enrollActivity.getString(2131689638));
                }
            }
            else if (!authToken.isEmpty()) {
                PreferenceStore.putBoolean(this.enrollActivity.getApplicationContext(), "IxlabexAgentPrefs", "IsEnrolled", true);
                try {
                    this.enrollActivity.unregisterReceiver((BroadcastReceiver) this.enrollActivity.enrollReceiver);
                }
                catch (Exception ex3) {}
                this.enrollActivity.isRegistered = false;
                this.enrollActivity.startSetup();
            }
            else {
                this.enrollActivity.startEnrollment();
            }
        }
    }

    /**
     * Object exposed to the login page as callbackHandler; the WebView calls its methods on a
     * background thread, not the UI thread.
     */
    public final class JsBridge
    {
        private EnrollActivity enrollActivity;

        public JsBridge() {
            super();
            this.enrollActivity = EnrollActivity.this;
        }

        @JavascriptInterface
        public final void showHTML(final String s) {
            final String s2 = EnrollActivity.TAG;
        }

        @JavascriptInterface
        public final void receiveMessageFromJS(final String s) {
            final String s2 = EnrollActivity.TAG;
            try {
                // The payload is Base64 text (default flags) of a JSON object. A non-empty token
                // is stored, the dialog is closed, and enrollment restarts on the UI thread
                // through EnrollRetryTask. Decode or parse failures are only printed.
                final JSONObject jsonObject = new JSONObject(new String(Base64.decode(s, 0)));
                if (jsonObject.has("token")) {
                    final String string = jsonObject.getString("token");
                    if (string != null && !string.isEmpty()) {
                        this.enrollActivity.token = string;
                        this.enrollActivity.dialog.dismiss();
                        this.enrollActivity.runOnUiThread((Runnable) new EnrollRetryTask(this.enrollActivity));
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
