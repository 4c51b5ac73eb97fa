/*
 * Runs the device-setup requirements screen as a chain of steps. The current step is the integer
 * "RequirementsStatus" in the "InstallationSharedPreferences" preferences. handleState reads that
 * value and runs one step. Each step either stores the next value and calls handleState again, or
 * starts an HttpRequest whose onRequestSuccess or onRequestFailure callback, chosen by request
 * code, stores the next value and re-enters handleState. The normal order is 0, 1, 19, 13, 2, 3,
 * 5, 17, 4, 7, 12 and 14, then 8, which leaves for the activation screen. Errors 9, 10, 18 and 21
 * show a message after storing 0, so the action button restarts the chain.
 */
package core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;
import o.AgentState;
import o.CrashHandler;
import o.DeviceInfo;
import o.KnoxSupport;
import o.LicenseStatus;
import o.NavigationBarView;
import o.Prefs;
import o.SetupLayout;
import o.TokenCrypto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives HttpRequest results as a RequestListener. The request codes 1, 2, 3, 4 and 210318
 * given to each HttpRequest select the branch in onRequestSuccess and onRequestFailure.
 */
public class RequirementsActivity extends Activity implements RequestListener {

    /**
     * Passed as the tag to the crash handler and to every HttpRequest started here.
     */
    private static String activityName = "RequirementsActivity";
    /**
     * Cleared of all pending callbacks in onPause. The license wait uses its own Handler.
     */
    private Handler handler = new Handler();
    private SetupLayout rootLayout;

    private Button actionButton;
    private Button launchButton;
    private NavigationBarView navigationBar;
    private TextView activationStatus, internetStatus, cloudStatus, updateStatus, timeStatus, messageView, secondaryText, failedView, licenseStatus;
    private ScrollView scrollView;
    /**
     * Set by a successful autoconfig response (request 3), with ixlabexCode holding the raw
     * response body. While true, proceed and the action button go through handleConfig instead of
     * opening the activation screen directly.
     */
    private boolean ixlabexCodePresent = false;
    private String ixlabexCode = null;
    /**
     * Number of license failures that still lead to the retryable error 21; showLicenseFailed
     * decrements it.
     */
    private int retriesLeft = 3; 

    // Time
    private long timeOffset = 0;

    private Button settingsButton;
    /**
     * Incremented on each requestAutoConfig call and reset to 0 in onCreate.
     */
    private int resumeCount = 0;

    /**
     * Trace of visited steps. handleState appends "status_stepId", for example "13_bf" after
     * checkActivation stores 13. Fixed markers such as "501" and "201" to "203" are added
     * elsewhere. Entries are only appended.
     */
    private ArrayList<String> stepLog;

    /**
     * Handles a failed or timed-out license activation. While retriesLeft is above 0, it
     * decrements and stores 21, so handleState shows showSecondaryError and the user can restart.
     * At 0 it stores 20, which handleState treats like success. Starting from 3, the first three
     * failures store 21 and the fourth stores 20.
     */
    private static void showLicenseFailed(RequirementsActivity activity) {
        if (activity.retriesLeft > 0) {
            activity.licenseStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.drawable.spr_x), null);
            activity.retriesLeft--;
            Prefs.putInt(AgentState.getContext(), "InstallationSharedPreferences", "RequirementsStatus", 21);
        } else {
            activity.licenseStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.drawable.spr_x), null);
            Prefs.putInt(AgentState.getContext(), "InstallationSharedPreferences", "RequirementsStatus", 20);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before any setup work, so exceptions on threads without their own handler go
        // to the CrashHandler tagged with this activity's name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(activityName));

        // A missing extra counts as the installation flow. InstallationStatus becomes 5 in that
        // flow and 4 otherwise.
        final boolean installationFlow = getIntent().getBooleanExtra("installationFlow", true);
        Prefs.putInt(this, "InstallationSharedPreferences", "InstallationStatus", installationFlow ? 5 : 4);

        setContentView(R.layout.activity_needed_permission);

        // Reset the AFW check time if the device was rebooted during that check
        boolean rebootedOnAFWCheck = Prefs.getBoolean(AgentState.getContext(), "InstallationSharedPreferences", "rebootedOnAFWCheck");
        // The flag is cleared right after reading it, so one reboot during the check resets
        // lastAFWCheckTime only once.
        Prefs.putBoolean(AgentState.getContext(), "InstallationSharedPreferences", "rebootedOnAFWCheck", false);
        if (rebootedOnAFWCheck) Prefs.putLong(AgentState.getContext(), "InstallationSharedPreferences", "lastAFWCheckTime", (long) 0);

        // The package policy is applied for this app's own package only on API 23 and above, and
        // only while its device admin component is active.
        if (Build.VERSION.SDK_INT >= 23) {
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName deviceAdmin = new ComponentName(this, IxlabexAgentDeviceAdminReceiver.class);
            if (devicePolicyManager.isAdminActive(deviceAdmin)) PackagePolicy.apply(this, "eu.ixlabex.mdmagentoem");
        }

        Context appContext = AgentState.getContext();
        if (DeviceUtils.isAgentInstalled(appContext)) {
            appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
            IxlabexAgentDeviceAdminReceiver.getComponentName(appContext);
        }

        // Each creation restarts the chain at step 0. No step runs here; onResume, which follows
        // onCreate, calls handleState.
        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 0);
        resumeCount = 0;
        stepLog = new ArrayList<>();

        initViews();

        // Reset autoConfigHaveAlreadyBeenChecked
        Prefs.putBoolean(this, "InstallationSharedPreferences", "autoConfigHaveAlreadyBeenChecked", false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For every value except 12, a resume rebinds the views (hiding both navigation buttons)
        // and reruns the stored step. For example, returning from Wi-Fi settings after
        // showErrorMessage stored 0 reruns the network check.
        if (Prefs.getInt(this, "InstallationSharedPreferences", "RequirementsStatus") != 12) {
            final boolean installationFlow = getIntent().getBooleanExtra("installationFlow", true);

            initViews();
            stepLog.add("501");
            handleState("aa");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Status 7 is the reset-token step, which may have opened the credential confirmation
        // screen. Pausing for that screen leaves the views as they are.
        if (Prefs.getInt(this, "InstallationSharedPreferences", "RequirementsStatus") != 7) initViews();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Drives the requirements chain according to the stored requirements status.
     */
    private void handleState(String stepId) {
        // Hidden at every step. Only case 8 below and setupLaunchButton, which uses the same
        // button, make it visible again.
        navigationBar.secondaryButton.setVisibility(View.GONE);

        int status = Prefs.getInt(this, "InstallationSharedPreferences", "RequirementsStatus");
        // Records the value the step is about to run with, for example "0_aa" on the first resume.
        stepLog.add(status + "_" + stepId);

        switch (status) {
            case 0: // Initial State
                // Reset Views to initial state
                resetViews();

                // Provisioning is applied only when the app is neither device owner nor marked
                // "IsProvisioned" in "IxlabexAgentPrefs".
                if (!AgentState.isDeviceOwner() && !Prefs.getBoolean(this, "IxlabexAgentPrefs", "IsProvisioned")) {
                    IxlabexAgentDeviceAdminReceiver.applyProvisioning(this, "Requirement");
                }

                checkNetwork();
                break;
            // Step 1 does no work of its own. It forwards to 19, the activation check.
            case 1:
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 19);
                handleState("cfoc (c)");
                break;
            case 2: // Cloud connectivity check
                checkCloud();
                break;
            case 3: // Update check
                checkUpdate();
                break;
            // Reached after the autoconfig step whether its request ran, failed or succeeded.
            case 4:
                savePropertyRegId();
                break;
            case 5: // License check
                checkLicense();
                break;
            case 7: // Reset password token setup
                setupResetToken();
                break;
            // Final state, reached from 14 or 20. The secondary button is shown before proceed
            // rebuilds the action button.
            case 8:
                navigationBar.secondaryButton.setVisibility(View.VISIBLE);
                proceed();
                break;
            case 9: // Connectivity issue
                showErrorMessage();
                break;
            case 10: // Reset token could not be created
                // Storing 0 before the message means the button from showMessage restarts the
                // whole chain.
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 0);
                showMessage(getString(R.string.cannot_create_token));
                setupLaunchButton();
                break;
            case 12:
                saveAndroidId();
                break;
            case 13: // Internet connectivity check
                checkInternet();
                break;
            // Device and profile owners skip the license step. Other devices also skip it unless
            // KnoxSupport reports availability or a required license. Status 22, stored by
            // registerLicenseReceiver, has no case here, so handleState does nothing while
            // activation is pending.
            case 14: // perform special device checks
                if (AgentState.isDeviceOwner() || AgentState.isProfileOwner()) {
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 8);

                    handleState("end");
                } else if (!KnoxSupport.isKnoxAvailable() && !KnoxSupport.isKnoxLicenseRequired()) {
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 8);

                    handleState("allchecked");
                } else {
                    registerLicenseReceiver();
                }
                break;
            case 17: // Request Autoconfig
                requestAutoConfig();
                break;
            case 18: // Time wrong error
                showTimeError();
                break;
            case 19: // Check Activation
                checkActivation();
                break;
            case 20: // License activation was successful
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 8);

                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 8);

                handleState("allchecked");
                break;
            case 21: // Secondary error
                showSecondaryError();
                break;
        }
    }

    /**
     * Needs API 26 or higher; below that it goes straight to 12. It hands
     * AgentState.resetPasswordToken to DevicePolicyManager. With a secure lock set, below API 29
     * it asks the user to confirm the credential (request 2103) when some activity can handle that
     * intent; otherwise, or on API 29 and above, it stores 12. Without a secure lock it also
     * stores 12.
     */
    private void setupResetToken() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DevicePolicyManager mDpm = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);

            ComponentName adminName = IxlabexAgentDeviceAdminReceiver.getComponentName(this);

            try {
                byte[] token = AgentState.resetPasswordToken;
                mDpm.setResetPasswordToken(adminName, AgentState.resetPasswordToken);
            } catch (Exception e) {
                // The escrow-disabled message is ignored so those devices carry on; any other
                // failure stores 10 and shows the error.
                if (!e.getMessage().equals("Escrow token is disabled on the current user")) {
                    e.printStackTrace();
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 10);
                    handleState("ae");
                    return;
                }
            }

            // A token set while a lock is in place is not yet active until the user confirms the
            // credential, hence the confirmation screen only on these devices.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SECURE_LOCK_SCREEN) && ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure()) {
                KeyguardManager kManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                        Intent intent = kManager.createConfirmDeviceCredentialIntent(getString(R.string.lock_data), getString(R.string.low_down_security_message));

                        if (intent.resolveActivity(getPackageManager()) != null) {
                            // The result comes back in onActivityResult under 2103 while the
                            // status is still 7.
                            startActivityForResult(intent, 2103);
                        } else {
                            Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 12);
                            handleState("ac");
                        }

                    } else {
                        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 12);
                        handleState("ac");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // The returned flag is not used. This path stores 12 either way.
            mDpm.isResetPasswordTokenActive(adminName);

            Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 12);
            handleState("ab");
        } else {
            Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 12);
            handleState("ac");
        }
    }

    private void checkUpdate() {
        // Darker text marks the row of the step in progress. resetViews returns rows to the dimmer
        // 0x61000000.
        if (updateStatus != null) updateStatus.setTextColor(0xDE000000);

        // Request code 210318 sends the response to UpdateChecker.parseResponse in
        // onRequestSuccess.
        HttpRequest helper = new HttpRequest(210318, activityName, com.google.firebase.R.MediaSessionCompat$ResultReceiverWrapper(), this);
        helper.execute(null, null, -1, 2, !AgentState.isDebugMode(this));
    }

    private void checkNetwork() {
        // Local check with no request. The result is stored first and handleState below acts on it
        // immediately.
        if (activationStatus != null) activationStatus.setTextColor(0xDE000000);

        if (!DeviceUtils.isNetworkAvailable(this)) {
            Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 9);
            // failedView records which row showErrorMessage marks with the cross drawable.
            failedView = activationStatus;
        } else {
            secondaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
            Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 1);
        }

        handleState("ah");
    }

    private void checkInternet() {
        if (internetStatus != null) internetStatus.setTextColor(0xDE000000);

        // Request code 1. Any failure of this request leads to the connectivity error 9 on the
        // internet row.
        HttpRequest helper = new HttpRequest(1, activityName, "http://clients3.google.com/generate_204", this);
        helper.execute(null, null, -1, 2, true);
    }

    private void checkCloud() {
        if (cloudStatus != null) cloudStatus.setTextColor(0xDE000000);

        // Request code 2. On failure, only 408 or -1 count as a connectivity error.
        HttpRequest helper = new HttpRequest(2, activityName, "https://cloud.vendor.example", this);
        helper.execute(null, null, -1, 2, true);
    }

    /**
     * Sends the device id, the MDM token and the current timestamp to the server;
     * the response is used for the device time check.
     */
    final void checkLicense() {
        if (timeStatus != null) timeStatus.setTextColor(0xDE000000);

        // The request URL comes from this call. Request code 4 routes the reply to the time check
        // in onRequestSuccess.
        String url = com.google.firebase.R.RemoteActionCompatParcelizer();

        HttpRequest helper = new HttpRequest(4, activityName, url, this);
        HashMap<String, String> args = new HashMap<>();
        // Read from "VaultSharedPreferences" and sent as a decimal string.
        int devId = Prefs.getInt(AppComponents.getAppContext(), "VaultSharedPreferences", "DeviceId");
        String mdmToken = TokenCrypto.encrypt(TokenCrypto.getDeviceSecret(AgentState.getContext()), "YOUR_MDM_TOKEN_KEY");
        args.put("deviceId", String.valueOf(devId));
        args.put("mdmToken", mdmToken);
        args.put("timeStamp", Long.toString(System.currentTimeMillis()));

        // The only request in this class given a third argument other than -1.
        helper.execute(args, null, 25000, 0, !AgentState.isDebugMode(this));
    }

    /**
     * Stores "OEM-" plus the serial number as PropertyRegId, for example serial "ABC123" gives
     * "OEM-ABC123". Status 7 is stored before handleState, so the chain continues with
     * setupResetToken.
     */
    private void savePropertyRegId() {
        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 7);

        String oetId = ("OEM-" + DeviceInfo.getSerialNumber());
        Prefs.putString(getApplicationContext(), "SafeSharedPreferences", "PropertyRegId", oetId);

        handleState("fb");
    }

    /**
     * Stores the same serial-based value under "AndroidId", then moves to 14, the device checks.
     */
    private void saveAndroidId() {
        String oetId = ("OEM-" + DeviceInfo.getSerialNumber());
        Prefs.putString(getApplicationContext(), "SafeSharedPreferences", "AndroidId", oetId);

        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 14);
        handleState("aid");
    }

    private void requestAutoConfig() {
        resumeCount++;

        // Only call autoconfig once
        boolean shouldCallAutoconfig = false;
        // The request is made at most once between resets; onCreate and resetViews clear the flag.
        // When the flag is already set, neither branch runs and the status stays 17. Later passes
        // through step 17 also do nothing until the flag is cleared.
        if (!Prefs.getBoolean(this, "InstallationSharedPreferences", "autoConfigHaveAlreadyBeenChecked")) {
            Prefs.putBoolean(this, "InstallationSharedPreferences", "autoConfigHaveAlreadyBeenChecked", true);
            shouldCallAutoconfig = true;
        }

        if (shouldCallAutoconfig) {
            // The server is asked only in the installation flow and only if the user never
            // answered the autoconfig dialog (autoconfigOptionChosen 0). Otherwise step 4 follows
            // at once.
            if (getIntent().getBooleanExtra("installationFlow", true) && Prefs.getInt(this, "IxlabexAgentPrefs", "autoconfigOptionChosen") == 0) {
                HttpRequest helper = new HttpRequest(3, activityName, com.google.firebase.R.read + "portal.vendor.example/services/api/v20/get_config", this);
                HashMap<String, String> postData = new HashMap<>();
                postData.put("autoconf", "1");
                postData.put("brand", Build.MANUFACTURER);

                String str_serialNumber = DeviceInfo.getSerialNumber();
                postData.put("serialNumber", str_serialNumber);

                Context context = AgentState.getContext();
                String strim = DeviceUtils.getImei(context);
                // The IMEI is sent only when DeviceUtils returns a non-empty value.
                if(strim != null && !strim.equals("")){
                    postData.put("imei", strim);
                }
                postData.put("app", "chimpamdmagent");

                String lang = Locale.getDefault().getLanguage();
                postData.put("lang", lang);

                helper.execute(postData, null, -1, 0, !AgentState.isDebugMode(this));
            } else {
                stepLog.add("201");
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 4);
                handleState("aq");
            }
        }
    }

    /**
     * Final hand-off. Only device or profile owners leave this screen here, either through
     * handleConfig or the activation activity. Other devices stay with the action button.
     */
    private void proceed() {
        if (!AgentState.isDebugMode(this)) {
            SetupState.markComplete();
        }

        // InstallationStatus 2 is recorded only in the installation flow.
        if (getIntent().getBooleanExtra("installationFlow", true)) {
            Prefs.putInt(this, "InstallationSharedPreferences", "InstallationStatus", 2);
        } else {
            messageView.setVisibility(View.GONE);
        }

        Prefs.putBoolean(this, "InstallationSharedPreferences", "QrScanPartOfInstallationHasEnded", false);

        if (AgentState.isProfileOwner() || AgentState.isDeviceOwner()) {
            messageView.setVisibility(View.GONE);
            if (ixlabexCodePresent) {
                handleConfig(ixlabexCode);
            } else {
                Intent intent = new Intent(this, AppComponents.getActivationActivity());
                // as from the scan button: a code is present only when one is stored
                String storedCode = Prefs.getString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode");
                // Tells the activation screen whether an activation code is already stored, the
                // same test setupActionButton uses.
                intent.putExtra("isIxlabexCodePresent", storedCode != null && !storedCode.isEmpty());
                startActivity(intent);
                finish();
            }
        } else setupActionButton();
        // Runs on every path, including after startActivity and finish above.
        setupActionButton();
    }

    /**
     * Shared connectivity error. The check that failed set failedView before storing 9. Storing 0
     * makes the retry start again at the network check.
     */
    private void showErrorMessage() {
        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 0);

        failedView.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_x), null);
        showMessage(getString(R.string.check_wifi_or_internet));
        setupWifiButton();
    }

    private void showTimeError() {
        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 0);

        timeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_x), null);
        // The absolute value is passed, so formatTimeOffset reads the direction from the field
        // instead.
        String timeDiff = formatTimeOffset(Math.abs(timeOffset));
        String message = getString(R.string.wrong_system_time) + "\n" + getString(R.string.difference_is) + timeDiff;
        showMessage(message);
        setupDateButton();
    }

    /**
     * Builds the clock-difference text. Over 86400000 ms it says over a day, over 3600000 ms over
     * an hour, and otherwise minutes and seconds. For example, timeOffset -125000 gives the "past"
     * text followed by 2 minutes and 5 seconds. Since errors start at 90000 ms, the last branch
     * shows at least 1 minute 30 seconds.
     */
    private String formatTimeOffset(long offset) {
        String timeDiff = getString(timeOffset > 0 ? R.string.you_are_in_the_future : R.string.you_are_in_the_past);
        if (offset > 86400000) {
            // Over a day
            timeDiff += getString(R.string.over_a_day);
        } else if (offset > 3600000) {
            // Over an hour
            timeDiff += getString(R.string.over_an_hour);
        } else {
            // A UTC calendar makes the millisecond count read as a plain duration, with no zone
            // shift in MINUTE and SECOND. Hours are not read, and this branch only sees offsets up
            // to one hour.
            Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            date.setTimeInMillis(offset);

            int minutes = date.get(Calendar.MINUTE);
            int seconds = date.get(Calendar.SECOND);
            timeDiff += minutes + getString(R.string.minutes) + seconds + getString(R.string.seconds);
        }

        return timeDiff;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is applied only if the chain is still at 7. On OK, 12 is stored only when the
        // token is active; an inactive token leaves 7, so setupResetToken runs again. Any other
        // result stores 10.
        if (requestCode == 2103) {
            if (Prefs.getInt(this, "InstallationSharedPreferences", "RequirementsStatus") == 7) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (resultCode == RESULT_OK) {
                        DevicePolicyManager mDpm = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
                        ComponentName mComponentName = IxlabexAgentDeviceAdminReceiver.getComponentName(this);
                        boolean isActive = mDpm.isResetPasswordTokenActive(mComponentName);
                        if (isActive) Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 12);

                    } else {
                        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 10);
                    }
                }

                handleState("ar");
            }
        }

        // Code 20586 with OK restarts at the activation check (19). Other results leave the status
        // unchanged.
        if (requestCode == 20586) {
            if (resultCode == RESULT_OK) {
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 19);
                handleState("cfoc (a)");
            }
        }

    }

    @Override
    public final void onRequestSuccess(int requestCode, String obj) {
        switch (requestCode) {
            case 1:
                internetStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 2);
                handleState("av");
                break;
            case 2:
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 3);
                cloudStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
                handleState("aw");
                break;
            case 3:
                // The body is kept verbatim and parsed later in handleConfig.
                ixlabexCodePresent = true;
                ixlabexCode = obj;

                stepLog.add("202");
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 4);
                handleState("ax");
                break;
            case 4:
                // Check if the date set on the device is correct
                timeOffset = 0;

                Context context = AgentState.getContext();
                TimeReceiver.setTimeFromResponse(context, obj);
                timeOffset = TimeReceiver.getTimeOffset(this);

                // The threshold is 90 seconds in either direction. An offset of 120000 or -120000
                // stores 18, the time error. An offset of 30000 stores 17 and continues to
                // autoconfig.
                if (Math.abs(timeOffset) >= 90000) {
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 18);
                    timeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_x), null);
                } else {
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 17);
                    timeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
                }

                handleState("dtc");
                break;
            case 210318:
                try {
                    HashMap<String, Boolean> map = UpdateChecker.parseResponse(this, obj);
                    // While the update dialog is open, the status stays 3. The dialog cannot be
                    // cancelled and its only button starts the download.
                    if(map.get("needUpdate")){
                        new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
                                .setCancelable(false)
                                .setTitle(String.format(getString(R.string.download_service_app), CompanionApp.Agent.appName))
                                .setMessage(String.format(getString(R.string.download_service_app_info), CompanionApp.Agent.appName))
                                .setPositiveButton("Download and Install", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Read when the button is clicked, from the same parsed
                                        // map.
                                        boolean gooplaser = map.get("gooplaser");
                                        UpdateChecker.downloadAndInstall(AgentState.getContext(), gooplaser);
                                    }
                                })
                                .show();
                    } else {
                        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 5);
                        updateStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
                        handleState("upc");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    // A reply that cannot be parsed counts as a connectivity error on the update
                    // row.
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 9);
                    failedView = updateStatus;
                    handleState("updok");
                }
                break;
        }
    }

    @Override
    public final void onRequestFailure(int requestCode, String errorMessage, String responseBody, Integer responseCode, String requestUrl, String requestTag) {
        switch (requestCode) {
            case 1:
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 9);
                failedView = internetStatus;
                handleState("ay");
                break;
            case 2:
                // Timeout 408 or -1 counts as no connectivity. Any other error code still shows
                // the cloud answered, so the chain moves on to the update check.
                if (responseCode == 408 || responseCode == -1) {
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 9);
                    failedView = cloudStatus;
                } else {
                    Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 3);
                    cloudStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
                }
                handleState("az");
                break;
            case 3:
                // Autoconfig failure does not stop the chain. Step 4 follows as on success, just
                // without a code.
                stepLog.add("203");
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 4);
                handleState("ba");
                break;
            case 4:
                // The dialog appears only when the stored status is 3 when this failure arrives.
                // For any other value, the failure changes neither the status nor the screen.
                // "Skip" sends the time request again through checkLicense.
                if (Prefs.getInt(this, "InstallationSharedPreferences", "RequirementsStatus") == 3) {
                        // Time check request failed: offer to pick a Wi-Fi network or skip
                        new AlertDialog.Builder(this).setTitle(getString(R.string.time_check_failed)).setMessage(getString(R.string.check_wifi_or_internet_explanation)).setPositiveButton(getString(R.string.open_wifi_settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent wifiIntent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                                wifiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(wifiIntent);
                            }
                        }).setNegativeButton(getString(R.string.skip), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                checkLicense();
                            }
                        }).show();
                }
                break;
            case 210318:
                // Update request failure uses the same connectivity error as a parse failure, on
                // the update row.
                Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 9);
                failedView = updateStatus;
                handleState("updfail");
                break;
        }
    }

    /**
     * Turns the primary button into the exit from this screen and hides the message and progress
     * bar. The label depends on whether an activation code is stored and whether ConfigPolicy
     * allows reconfiguration.
     */
    private void setupActionButton() {
        messageView.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        View progress = rootLayout.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
        if (progress != null) progress.setVisibility(View.GONE);


        String activation_code = Prefs.getString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode");
        final boolean present = (activation_code != null && !activation_code.isEmpty());

        DeviceUtils.isAgentInstalled(this);
        if (present && !ConfigPolicy.isReconfigurationAllowed(getApplicationContext())) {
            // Activation code already present and reconfiguration not allowed
            actionButton.setText(R.string.cannot_reconfigure_agent);
        } else {
            // Otherwise offer QR code scanning
            actionButton.setText(R.string.scan_qr_code);
        }

        RequirementsActivity activity = this;
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageView(activity).setVisibility(View.GONE);

                // ixlabexCodePresent and ixlabexCode are read at click time, not when the listener
                // is set.
                if (activity.ixlabexCodePresent) {
                    activity.handleConfig(ixlabexCode);
                } else {
                    Intent intent = new Intent((Activity) activity, AppComponents.getActivationActivity());
                    intent.putExtra("isIxlabexCodePresent", present);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
    }

    /**
     * The retry button is shown only when the agent is installed and the activity runs in the
     * installation flow. Tapping it starts the agent's launch component, and does nothing if none
     * is found.
     */
    private void setupLaunchButton() {
        if (DeviceUtils.isAgentInstalled(this)) {
            if (getIntent().getBooleanExtra("installationFlow", true)) {
                launchButton.setVisibility(View.VISIBLE);
                launchButton.setText(R.string.retry_activation);
            } else {
                launchButton.setVisibility(View.GONE);
            }

            RequirementsActivity activity = this;
            launchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComponentName launchAgent = DeviceUtils.getAgentLaunchComponent(activity);
                    if (launchAgent != null) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(launchAgent);

                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            launchButton.setVisibility(View.GONE);
        }
    }

    private void setupWifiButton() {
        // FLAG_ACTIVITY_NEW_TASK starts the Wi-Fi picker as its own task. Returning then resumes
        // this activity, which reruns the stored step.
        Intent wifiSettings = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
        wifiSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        settingsButton.setText(R.string.open_settings);
        settingsButton.setVisibility(View.VISIBLE);

        RequirementsActivity activity = this;
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(wifiSettings);
            }
        });
    }

    private void setupDateButton() {
        // Same pattern as setupWifiButton, opening the date and time settings instead.
        Intent dateSettings = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
        dateSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        settingsButton.setText(R.string.open_settings);
        settingsButton.setVisibility(View.VISIBLE);

        RequirementsActivity activity = this;
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(dateSettings);
            }
        });
    }

    /**
     * Shows "title: message" with bold over the title characters only, from 0 to title.length().
     * The action button becomes "proceed"; it resets views and re-enters handleState. Every caller
     * stores 0 first, so this restarts the chain.
     */
    private void showMessage(String message) {
        String title = getString(R.string.error);
        SpannableString str = new SpannableString(title + ": " + message);

        str.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(str);
        messageView.setVisibility(View.VISIBLE);
        View progress = rootLayout.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
        if (progress != null) progress.setVisibility(View.GONE);

        actionButton.setText(R.string.proceed);

        RequirementsActivity activity = this;
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageView(activity).setVisibility(View.GONE);
                activity.resetViews();

                activity.handleState("bd");
            }
        });
        actionButton.setVisibility(View.VISIBLE);

        // Posted so the scroll runs after the new message has been laid out, keeping the message
        // and button in view.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                activity.scrollView.requestFocus();
                activity.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private void resetViews() {
        // Clearing this flag lets step 17 contact the server again on the rerun.
        Prefs.putBoolean(this, "InstallationSharedPreferences", "autoConfigHaveAlreadyBeenChecked", false);

        settingsButton.setVisibility(View.GONE);

        activationStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (activationStatus != null) activationStatus.setTextColor(0x61000000);
        internetStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (internetStatus != null) internetStatus.setTextColor(0x61000000);
        cloudStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (cloudStatus != null) cloudStatus.setTextColor(0x61000000);
        updateStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (updateStatus != null) updateStatus.setTextColor(0x61000000);
        timeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (timeStatus != null) timeStatus.setTextColor(0x61000000);
        licenseStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (licenseStatus != null) licenseStatus.setTextColor(0x61000000);

        actionButton.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        secondaryText.setText("");

        // Recomputes whether the retry button is shown for the current install state.
        setupLaunchButton();
    }

    /**
     * Rebinds every view. launchButton and the local wifiButton are the same secondaryButton
     * instance, so both hide the same button. Each call shows the progress bar again; showMessage
     * and setupActionButton hide it.
     */
    private void initViews() {
        rootLayout = (SetupLayout) findViewById(R.id.activity_needed_permissions_root_layout);

        View navigationBarView = rootLayout.findViewById(com.android.setupwizardlib.R.id.suw_layout_navigation_bar);

        if (navigationBarView instanceof NavigationBarView) {
            navigationBar = (NavigationBarView) navigationBarView;
        } else navigationBar = null;

        actionButton = navigationBar.primaryButton;
        actionButton.setVisibility(View.GONE);
        launchButton = navigationBar.secondaryButton;
        launchButton.setVisibility(View.GONE);
        Button wifiButton = navigationBar.secondaryButton;
        wifiButton.setVisibility(View.GONE);

        activationStatus = (TextView) findViewById(R.id.activation_status);
        internetStatus = (TextView) findViewById(R.id.connectivity_status);
        cloudStatus = (TextView) findViewById(R.id.cloud_status);
        findViewById(R.id.managed_rl);
        updateStatus = (TextView) findViewById(R.id.updates_status);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        timeStatus = (TextView) findViewById(R.id.time_status);
        secondaryText = (TextView) findViewById(R.id.needed_permissions_description);
        messageView = (TextView) findViewById(R.id.needed_permissions_message);
        settingsButton = (Button) findViewById(R.id.action_settings);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rootLayout.showProgressBar();
        TextView header = (TextView) rootLayout.findViewById(R.id.suw_layout_title);
        header.setTextColor(ColorResolver.getColor(this, R.color.ixlabex_color_white));

        licenseStatus = (TextView) findViewById(R.id.license_status);

        // The license row becomes visible under the same KnoxSupport condition that makes step 14
        // run the license activation.
        if(KnoxSupport.isKnoxAvailable() || KnoxSupport.isKnoxLicenseRequired()){
            licenseStatus.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The serial number serves as the activation code. If it is null or empty, a toast appears and
     * 10 is stored. Otherwise 13, the internet check, follows.
     */
    private void checkActivation() {
        String activationCode = DeviceInfo.getSerialNumber();
        if (activationCode == null || activationCode.equals("")) {
            Toast.makeText(this, R.string.factory_reset_protection, Toast.LENGTH_SHORT).show();
            Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 10);
        } else {
            Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 13);
        }

        handleState("bf");
    }

    @Override
    public void onBackPressed() {
        // Do nothing -- do not let the user go back
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Uses the autoconfig response. All seven keys must be present; otherwise the code is dropped
     * and proceed runs. With a full config, the stored answer in autoconfigOptionChosen decides: 1
     * opens activation with the config, 2 opens it without, and anything else asks the user in a
     * dialog that saves the answer.
     */
    private void handleConfig(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (!jsonObj.has("androidForWork") || !jsonObj.has("host") || !jsonObj.has("baseUrl") || !jsonObj.has("organization") || !jsonObj.has("privacy") || !jsonObj.has("secureSsidList") || !jsonObj.has("ixlabexCode")) {
                // Clearing the flag before proceed keeps proceed from calling back into
                // handleConfig with the same response.
                ixlabexCodePresent = false;
                proceed();
            } else {
                final Intent activity = new Intent(this, AppComponents.getActivationActivity());
                activity.putExtra("isIxlabexCodePresent", true);
                activity.putExtra("configObtained", true);
                activity.putExtra("configResponse", response);

                String organizationName = jsonObj.getString("organization");
                String infoData = getString(R.string.ixlabex_dialog_text1) + organizationName + getString(R.string.ixlabex_dialog_text2);

                String activation_code = Prefs.getString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode");
                final boolean present = (activation_code != null && !activation_code.isEmpty());

                int values_buttons = Prefs.getInt(this, "IxlabexAgentPrefs", "autoconfigOptionChosen");
                //values_buttons == 0   ---->   No. User never chosen anything
                //values_buttons == 1   ---->   Yes. User chosen YES to the dialog Autoconfig
                //values_buttons == 2   ---->   no. User chosen NO to the dialog Autoconfig

                final RequirementsActivity activity1 = this;

                if (values_buttons == 1) {
                    startActivity(activity);
                    finish();
                } else {
                    if (values_buttons == 2) {
                        Intent intent = new Intent(activity1, AppComponents.getActivationActivity());
                        intent.putExtra("isIxlabexCodePresent", present);
                        activity1.startActivity(intent);
                        activity1.finish();
                    } else {

                        new AlertDialog.Builder(this)
                                .setTitle(R.string.ixlabex_dialog_title)
                                .setMessage(infoData)
                                .setPositiveButton(getString(R.string.ixlabex_dialog_text3), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Prefs.putInt(activity1,
                                                "IxlabexAgentPrefs", "autoconfigOptionChosen", 1);

                                        activity1.startActivity(activity);
                                        activity1.finish();
                                    }
                                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Prefs.putInt(activity1,
                                                "IxlabexAgentPrefs", "autoconfigOptionChosen", 2);

                                        Intent intent = new Intent(activity1, AppComponents.getActivationActivity());
                                        intent.putExtra("isIxlabexCodePresent", present);
                                        activity1.startActivity(intent);
                                        activity1.finish();
                                    }
                                }).show();
                    }
                }
            }

            // Only the local JSONObject changes. The intent already holds the response string.
            jsonObj.remove("privacy");
        } catch (Exception e) {
            // Malformed JSON or a missing "organization" value is logged and the config is not
            // used; proceed() runs instead.
            e.printStackTrace();
            // Clearing the flag keeps proceed from calling handleConfig again with the same
            // response.
            ixlabexCodePresent = false;
            proceed();
        }

    }

    private void registerLicenseReceiver() {
        int status = Prefs.getInt(this, "InstallationSharedPreferences", "RequirementsStatus");
        // Status 22 marks an activation already waiting, so a second pass through step 14 does not
        // register a second receiver.
        if (status == 22) return;

        Prefs.putInt(AgentState.getContext(), "InstallationSharedPreferences", "RequirementsStatus", 22);
        final Handler timeoutHandler = new Handler();
        final RequirementsActivity activity = this;
        final BroadcastReceiver licenseReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Cancelling the timeout first means only one of the receiver and the timeout
                // unregisters and reports the outcome.
                timeoutHandler.removeCallbacksAndMessages(null);
                AgentState.getContext().unregisterReceiver(this);

                // An error code of 0 means success. A missing extra reads as -1 and counts as a
                // failure.
                int errorCode = intent.getIntExtra("errorCode", -1);
                if (errorCode == 0) {
                    licenseStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
                    Prefs.putInt(AgentState.getContext(), "InstallationSharedPreferences", "RequirementsStatus", 20);
                } else showLicenseFailed(activity);
                handleState("bi");
            }
        };

        final Runnable timeoutTask = new Runnable() {
            public final void run() {
                AgentState.getContext().unregisterReceiver(licenseReceiver);
                showLicenseFailed(activity);
                handleState("bl");
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("eu.ixlabex.mdmagentoem.activity.RequirementsActivity.XNOX_LICENSE_ACTIVATED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, the receiver is registered as not exported, so other apps
            // cannot deliver this action to it.
            AgentState.getContext().registerReceiver(licenseReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AgentState.getContext().registerReceiver(licenseReceiver, filter);
        }
        if (licenseStatus != null) licenseStatus.setTextColor(0xDE000000);

        KnoxSupport.activateLicense(AgentState.getContext());
        // After 90000 ms without a broadcast, the timeout unregisters the receiver and counts a
        // failure through showLicenseFailed.
        timeoutHandler.postDelayed(timeoutTask, 90000);
        int knoxLicense = Prefs.getInt(AgentState.getContext(), "IxlabexAgentPrefs", "knoxLicenseStatus");
        // If knoxLicenseStatus already reads Active, the wait is undone and 20 is stored.
        // handleState is not called here, so step 20 runs on the next handleState pass, for
        // example from onResume.
        if (LicenseStatus.fromValue(knoxLicense) == LicenseStatus.Active) {
            timeoutHandler.removeCallbacksAndMessages(null);
            AgentState.getContext().unregisterReceiver(licenseReceiver);
            licenseStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_arrow), null);
            Prefs.putInt(AgentState.getContext(), "InstallationSharedPreferences", "RequirementsStatus", 20);
            return;
        }

        // Otherwise activation is requested a second time while the receiver and timeout wait.
        KnoxSupport.activateLicense(AgentState.getContext());
    }

    private void showSecondaryError() {
        // Storing 0 lets the restart button from showMessage rerun the chain from the network
        // check. Unlike the other errors, no settings button is set up here.
        Prefs.putInt(this, "InstallationSharedPreferences", "RequirementsStatus", 0);

        licenseStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.spr_x), null);
        showMessage(getString(R.string.kap_failure));
    }

    @Override
    public final void onRequestUpdate(int requestCode, String obj, int i2) {
    }

    /**
     * Accessor used by the anonymous click listeners to reach messageView.
     */
    private static TextView getMessageView(RequirementsActivity activity) {
        return activity.messageView;
    }

}
