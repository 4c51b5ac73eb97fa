/*
 * Runs one installation step as a state machine: an integer QRStatus kept in preferences selects,
 * through routeByState, which step runs next, and most steps write the following state and call
 * routeByState again. The activation code comes from stored preferences, from intent extras, from
 * a scanned QR payload (plain text, or JSON carrying it inside the provisioning admin extras
 * bundle) or from the manual text field. It is sent in up to three configuration requests, falling
 * back from type 0 to 1 to 2 when a response can't be applied, and the returned JSON is saved
 * across several preference files. The androidForWork value in that JSON decides between an
 * unsupported-device dialog and moving on with the isGsuiteAccount flag cleared or set, after
 * which launchNext hands over to the setup screen.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Installation step that obtains the activation code, by QR scan or manual entry,
 * and downloads the device configuration.
 */

public class QrActivity extends Activity
        implements BarcodeScannerView.ResultHandler,
        NavigationBarView.NavigationBarListener,
        ApiResponseListener {

    /**
     * Passed to CrashHandler and to every ApiRequest as the caller tag.
     */
    public static final String TAG = "QRActivity";
    /**
     * Last configuration parsed by applyConfig; saveConfig reads it, so it must be set before
     * saveConfig runs.
     */
    private JSONObject configJson;
    /**
     * Current activation code, sent as "schoolCode"; filled from preferences, the intent's config,
     * a scan or the text field.
     */
    private String activationCode;
    private ScanStatusView headerView;
    private TextView statusText;
    private Button primaryButton;
    private EditText codeInput;
    /**
     * Package-private so DismissDialogListener can show it directly.
     */
    Button retryButton;
    private BarcodeScannerView scanner;
    /**
     * Null until showConfigDialog creates it; applyConfig and showDialogText swallow any exception
     * from using it.
     */
    private Dialog dialog;
    private ProgressBar progressBar;
    private Button dialogButton;
    private NavigationBarView navigationBar;

    /**
     * Static accessors used by DismissDialogListener to reach these private fields.
     */
    static Button getPrimaryButton(QrActivity activity) {
        return activity.primaryButton;
    }

    static Dialog getDialog(QrActivity activity) {
        return activity.dialog;
    }

    @Override
    protected void onDestroy() {
        try {
            scanner.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the default handler for uncaught exceptions on every thread of the process, not
        // only this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
        setContentView(R.layout.activity_qr);

        initViews();
        setupListeners();

        // onCreate does not route; the onResume that follows it resets the state again and routes.
        PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 0);
        ((TextView) findViewById(R.id.base_sub)).setText(String.format(getString(R.string.act_qr_scan_device_descr), WhiteLabel.Solution.solutionName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are looked up and listeners attached again on each resume, which also reapplies
        // the online or offline layout.
        initViews();
        setupListeners();

        // Each resume restarts the chain at state 0, so the step re-derives its position from the
        // stored activation code rather than from the last state.
        PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 0);

        routeByState();
    }

    @Override
    public void onPause() {
        // The camera is only stopped when the scanner is showing; in the offline layout initViews
        // has already stopped it.
        if (scanner.getVisibility() == View.VISIBLE) {
            scanner.stopCamera();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Both hiding the header progress and stopping the camera depend on the header being
        // present.
        if (headerView != null) {
            View progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
            if (progress != null && progress.getVisibility() == View.VISIBLE) {
                progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
                if (progress != null) progress.setVisibility(View.GONE);
            }

            try {
                scanner.stopCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Action on back pressing
        PrefsStore.putState(this, "InstallationSharedPreferences", "InstallationStatus", 2);
        Class<?> classObj = NavigationManager.nextScreen();
        if (classObj != null) startActivity(new Intent(QrActivity.this, classObj));
    }


    /**
     * Verify the actual state and calls the correct callback
     */
    private void routeByState() {
        // States: 0 check for a code, 1 loading dialog, 2 scanner, 3 to 5 requests of type 0 to 2,
        // 6 unsupported dialog, 7 and 8 account flag, 9 hand over, 10 error text; other values do
        // nothing. Because handlers call back here, one call can run a chain, e.g. a stored code
        // gives 0, then 1, then 3, ending once the request is sent; the chain resumes in onSuccess
        // or onError.
        int state = PrefsStore.getState(this, "InstallationSharedPreferences", "QRStatus");
        switch (state) {
            case 0:
                checkActivationCode();
                break;
            case 1:
                showConfigDialog();
                break;
            case 2:
                startScanner();
                break;
            case 3:
                sendRequest(0, activationCode, com.google.firebase.R.getSchoolCode());
                break;
            case 4:
                // Types 1 and 2 call the same endpoint; the type only decides which fallback state
                // the response callbacks write.
                sendRequest(1, activationCode, com.google.firebase.R.baseConnectionUrl + "portal.example/services/api/v20/get_config");
                break;
            case 5:
                sendRequest(2, activationCode, com.google.firebase.R.baseConnectionUrl + "portal.example/services/api/v20/get_config");
                break;
            case 6:
                showUnsupportedDialog();
                break;
            case 7:
                handleAccountType();
                break;
            case 8:
                markGsuiteAccount();
                break;
            case 9:
                launchNext();
                break;
            case 10:
                showTextError();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog.
     * If the configuration was passed in the intent extras ("configObtained", "configResponse"),
     * it stores the activation code found there and applies the configuration;
     * otherwise it reads the stored activation code, if not already known, and moves on to the configuration request.
     */
    private void showConfigDialog() {
        // A fresh dialog each time; it can't be cancelled, and its button stays hidden until
        // showDialogText or the error path reveals it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_loading_dialog);
        try {
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.alert_dialog_bg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCancelable(false);
        dialog.create();
        dialog.show();
        progressBar = (ProgressBar) dialog.findViewById(R.id.progress);

        dialogButton = (Button) dialog.findViewById(R.id.base_message_button);
        dialogButton.setOnClickListener(new DismissDialogListener(this));
        dialogButton.setVisibility(View.GONE);

        // Config passed in the intent: the code is taken from its "ixlabexCode" key, or becomes
        // empty if that parse fails, and the config is applied without any request.
        if (getIntent().getBooleanExtra("configObtained", false)) {
                try {
                    JSONObject jsonResponse = new JSONObject(getIntent().getStringExtra("configResponse"));
                    activationCode = jsonResponse.getString("ixlabexCode");
                    PrefsStore.putString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode", activationCode);
                } catch (JSONException e) {
                    activationCode = "";
                    e.printStackTrace();
                }

                primaryButton.setVisibility(View.GONE);
                // The header is only updated when an earlier lookup already found it; it is looked
                // up again by id here.
                if (headerView != null) {
                    headerView = findViewById(R.id.suw_layout_content);
                    headerView.setHeaderText(getString(R.string.pref_preparing_to_work));
                    headerView.showProgress();
                    TextView header = headerView.findViewById(R.id.suw_layout_title);
                    header.setTextColor(ColorUtils.getColor(QrActivity.this, R.color.ui_color));
                }
            // If this string doesn't parse, applyConfig writes state 10.
            applyConfig(getIntent().getStringExtra("configResponse"));
        } else {
            // A code already set by a scan or the text field is kept; only an unset or empty one
            // is replaced by the stored code.
            if (activationCode == null || activationCode.isEmpty()) {
                activationCode = PrefsStore.getString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode");
            }

            primaryButton.setVisibility(View.GONE);
            if (headerView != null) {
                headerView = findViewById(R.id.suw_layout_content);
                headerView.setHeaderText(getString(R.string.pref_preparing_to_work));
                headerView.showProgress();
                TextView header = headerView.findViewById(R.id.suw_layout_title);
                header.setTextColor(ColorUtils.getColor(this, R.color.ui_color));
            }
            // State 3 makes the routeByState below send the first configuration request.
            PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 3);
        }
        // In the intent branch applyConfig has already routed once, so this call routes again from
        // whatever state that chain left.
        routeByState();
    }

    /**
     * This method creates an API request.
     * @param typeOfRequest int: type reported back to the response callbacks.
     * @param activationCode String: code sent as "schoolCode".
     * @param urlToCall String: URL to call.
     */
    private void sendRequest(int typeOfRequest, String activationCode, String urlToCall) {

        FeedbackHelper.playFeedback();
        FeedbackHelper.playFeedback();

        ApiRequest apiRequest = new ApiRequest(typeOfRequest, TAG, urlToCall, this);
        // The response arrives in onSuccess or onError, with this activity as listener, carrying
        // typeOfRequest back.
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", "it");
        params.put("schoolCode", activationCode);
        params.put("app", "mdmagent");
        apiRequest.send(params, null, 15000, 0);
    }

    /**
     * Marks the account as not G Suite; with a "google" base URL it goes straight to the home screen.
     */
    private void handleAccountType() {
        // BaseUrl is the value saveConfig stored from the configuration's "baseUrl" key.
        String accountType = PrefsStore.getString(this, "VaultSharedPreferences", "BaseUrl");
        PrefsStore.putFlag(this, "InstallationSharedPreferences", "isGsuiteAccount", false);

        // State 9 is written before the check, so the routeByState at the end runs launchNext in
        // both branches.
        PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 9);
        if (headerView != null) {
            View progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
            if (progress != null) progress.setVisibility(View.GONE);
        }
        // The comparison ignores case, so "Google" or "GOOGLE" also start HomeActivity; finish()
        // doesn't return from the method, so the routeByState below still runs.
        if (accountType.equalsIgnoreCase("google")) {
            PrefsStore.putState(this, "InstallationSharedPreferences", "InstallationStatus", 3);
            startActivity(new Intent(QrActivity.this, HomeActivity.class));
            finish();
        }
        routeByState();
    }

    /**
     * Same as handleAccountType with the flag set to true and no check of the base URL.
     */
    private void markGsuiteAccount() {
        PrefsStore.putFlag(this, "InstallationSharedPreferences", "isGsuiteAccount", true);
        PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 9);

        if (headerView != null) {
            View progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
            if (progress != null) progress.setVisibility(View.GONE);
        }
        routeByState();
    }

    private void launchNext() {
        // onSuccess and onError return at once while this flag is set, so late responses can't
        // restart the chain.
        PrefsStore.putFlag(this, "InstallationSharedPreferences", "QrScanPartOfInstallationHasEnded", true);
        PrefsStore.putState(this, "InstallationSharedPreferences", "InstallationStatus", 3);

        Class<?> classObj = NavigationManager.getSetupScreen();
        startActivity(new Intent(this, classObj));
        finish();
    }

    private void checkActivationCode() {
        // A code counts as present when the intent says so or a stored code is non-empty; only
        // when both fail does the scanner start.
        boolean isCodePresent = getIntent().getBooleanExtra("isIxlabexCodePresent", false);
        activationCode = PrefsStore.getString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode");
        if (!isCodePresent && activationCode.isEmpty()) {
            PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 2);
        } else {
            PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 1);
            statusText.setVisibility(View.VISIBLE);
        }
        routeByState();
    }

    /**
     * Returns true after routing for androidForWork 0, 1 or 2. Returns false without routing for
     * any other value, state unchanged, or on a JSONException, including one rethrown by
     * saveConfig, after writing state 10. The callers in onSuccess then overwrite the state, e.g.
     * a type 0 response with androidForWork 3 leads to state 4 and the type 1 request.
     */
    private boolean applyConfig(String jsonString) {
        try {
            // The dialog may be null or already dismissed here, hence the empty catch.
            dialog.dismiss();
        } catch (Exception e) {}

        try {
            configJson = new JSONObject(jsonString);

            // The code is stored before androidForWork is checked; showUnsupportedDialog clears it
            // again for value 0.
            PrefsStore.putString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode", activationCode);
            switch (configJson.getInt("androidForWork")) {
                // Value 0 stores nothing from the configuration; 1 and 2 save it before choosing
                // the account state.
                case 0:
                    PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 6);
                    break;
                case 1:
                    saveConfig();
                    PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 7);
                    break;
                case 2:
                    saveConfig();
                    PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 8);
                    break;
                default:
                    return false;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 10);
            return false;
        }
        routeByState();
        return true;
    }

    private void showUnsupportedDialog() {
        // Clearing the code means checkActivationCode no longer finds a stored one; state 2 is
        // written but not routed from here.
        PrefsStore.putString(getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode", (String) null);
        PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 2);

        if (headerView != null) {
            View progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
            if (progress != null) progress.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final Activity activity = this;
        builder.setTitle(String.format(getString(R.string.passport_unsupported_dialog_title), WhiteLabel.Solution.solutionName))
                .setMessage(R.string.passport_unsupported_dialog_description)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closing the dialog starts NavigationManager.nextScreen() without
                        // finishing this activity.
                        Intent intent = new Intent(activity, NavigationManager.nextScreen());
                        activity.startActivity(intent);
                    }})
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Reuses the loading dialog to show the error text and its dismiss button, then lets the code
     * field take touch focus again after the input listeners made it unfocusable.
     */
    private void showTextError() {
        showDialogText(
                String.format(getString(R.string.passport_error_dialog_title), WhiteLabel.Solution.solutionName),
                String.format(getString(R.string.passport_error_dialog_description), WhiteLabel.Solution.solutionName));

        if (headerView != null) {
            View progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
            if (progress != null) progress.setVisibility(View.GONE);
        }
        codeInput.setFocusableInTouchMode(true);
    }

    /**
     * The five required keys are all read before anything is written, so a missing one throws
     * before any preference changes; the optional keys below are written only when present. The
     * exception is rethrown so applyConfig can write state 10.
     */
    private void saveConfig() throws JSONException {
        try {
            String host = configJson.get("host").toString();
            String baseUrl = configJson.get("baseUrl").toString();
            String organization = configJson.get("organization").toString();
            String privacy = configJson.get("privacy").toString();
            JSONArray ssids = (JSONArray) configJson.get("secureSsidList");

            try {
                // The account type is stored as the raw androidForWork number; a failure here is
                // only logged and saving continues.
                PrefsStore.putState(this, "SafeSharedPreferences", "accountType", configJson.getInt("androidForWork"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            com.google.firebase.R.SCHOOL_CODE = "";
            com.google.firebase.R.CONNECTION_URL = "";

            PrefsStore.putString(this, "VaultSharedPreferences", "Hostname", host);
            PrefsStore.putString(this, "VaultSharedPreferences", "BaseUrl", baseUrl);
            PrefsStore.putString(this, "IxlabexAgentPrefs", "OrganizationPref", organization);
            PrefsStore.putString(this, "IxlabexAgentPrefs", "PrivacyPref", privacy);

            if (configJson.has("ignoreSsl")) {
                configJson.getBoolean("ignoreSsl");
                PrefsStore.putFlag(this, "IxlabexAgentPrefs", "IgnoreSsl", configJson.getBoolean("ignoreSsl"));
            }

            // Duplicate SSIDs collapse into one entry, and the order of the list is not kept.
            Set<String> secureSsidList = new HashSet<>();
            for (int i = 0; i < ssids.length(); i++) {
                secureSsidList.add((String) ssids.get(i));
            }
            PrefsStore.putStringSet(this, "IxlabexAgentPrefs", "SsidPref", secureSsidList);

            if (configJson.has("solutionName")) {
                PrefsStore.putString(this, "WhiteLabelPrefs", "solutionName", configJson.getString("solutionName"));
            }

            if (configJson.has("mdmSolutionName")) {
                PrefsStore.putString(this, "WhiteLabelPrefs", "mdmSolutionName", configJson.getString("mdmSolutionName"));
            }

            if (configJson.has("showIxlabexHome")) {
                PrefsStore.putFlag(this, "WhiteLabelPrefs", "showIxlabexHome", Boolean.valueOf(configJson.getBoolean("showIxlabexHome")));
            }

            if (configJson.has("supportText")) {
                PrefsStore.putString(this, "WhiteLabelPrefs", "supportText", configJson.getString("supportText"));
            }

            if (configJson.has("privacyUrl")) {
                PrefsStore.putString(this, "WhiteLabelPrefs", "privacyUrl", configJson.getString("privacyUrl"));
            }

            if (configJson.has("eulaUrl")) {
                PrefsStore.putString(this, "WhiteLabelPrefs", "eulaUrl", configJson.getString("eulaUrl"));
            }

        } catch (final JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Switches to manual entry: text field and retry button shown, camera stopped and scanner
     * hidden, primary button hidden with its text reset.
     */
    private void showErrorState() {
        codeInput.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        scanner.stopCamera();
        scanner.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        primaryButton.setText(String.format(getString(R.string.act_qr_scan_device_descr), WhiteLabel.Solution.solutionName));
    }

    /**
     * Scans QR codes only, delivered to handleResult. The primary button offers the switch to
     * manual entry, which also happens at once when the device is offline.
     */
    private void startScanner() {

        List<CodeFormat> formats = new ArrayList<>();
        formats.add(CodeFormat.QR);
        scanner.setFormats(formats);
        scanner.setResultHandler(this);

        codeInput.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        try {
            scanner.startCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }

        scanner.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.pref_scan_code_retry);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showErrorState();
            }
        });
        SystemBarHider.hide(this);
        if (!DeviceUtils.isOnline(this)) {
            showErrorState();
        }
    }

    /**
     * Finds the views again on every call. AllCaps uppercases typed codes, so "ab12" becomes
     * "AB12". Online shows the scanner without starting the camera, which startScanner does;
     * offline shows manual entry.
     */
    private void initViews() {
        headerView = findViewById(R.id.suw_layout_content);
        statusText = findViewById(R.id.status_text);
        primaryButton = findViewById(R.id.act_qr_button_error);
        codeInput = findViewById(R.id.act_qr_code_edittext_scan);
        retryButton = findViewById(R.id.act_qr_coded_button_retry);
        scanner = findViewById(R.id.dashboard_scanner);

        codeInput.setFilters(new InputFilter [] {new InputFilter.AllCaps()});
        retryButton.setVisibility(View.GONE);

        if (headerView != null) {
            View navigationView = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_navigation_bar);

            // Any other view type leaves navigationBar null.
            navigationBar = navigationView instanceof NavigationBarView ?
                            (NavigationBarView) navigationView : null;
            navigationBar.setNavigationBarListener(this);
            navigationBar.backButton.setText(R.string.app_name);
            navigationBar.nextButton.setVisibility(View.GONE);

            TextView textView = headerView.findViewById(R.id.suw_layout_title);
            textView.setTextColor(ColorUtils.getColor(this, R.color.ui_color));
        }

        if (DeviceUtils.isOnline(this)) {
            codeInput.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            scanner.setVisibility(View.VISIBLE);
            primaryButton.setText(R.string.pref_scan_code_retry);
        } else {
            codeInput.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            scanner.stopCamera();
            scanner.setVisibility(View.GONE);
            primaryButton.setVisibility(View.GONE);
        }

        String hintSchoolCode = String.format(getString(R.string.act_qr_scan_device_descr2), WhiteLabel.Solution.solutionName);
        codeInput.setHint(hintSchoolCode);
    }

    /**
     * A retry click and Enter or DPAD center in the field act the same: empty input is ignored;
     * otherwise the field is locked, header progress shown, the text becomes activationCode and
     * state 1 opens the loading dialog and the request chain.
     */
    private void setupListeners() {
        final Context context = this;
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = codeInput.getText().toString();
                if (!code.isEmpty()) {
                    codeInput.setFocusable(false);
                    if (headerView != null) {
                        headerView.showProgress();
                    }
                    activationCode = code;
                    PrefsStore.putState(context, "InstallationSharedPreferences", "QRStatus", 1);
                    retryButton.setVisibility(View.GONE);
                    routeByState();
                }
            }
        });

        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        codeInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)){
                    String code = codeInput.getText().toString();
                    if (!code.isEmpty()) {
                        codeInput.setFocusable(false);
                        if (headerView != null) {
                            headerView.showProgress();
                        }
                        activationCode = code;
                        PrefsStore.putState(context, "InstallationSharedPreferences", "QRStatus", 1);
                        retryButton.setVisibility(View.GONE);
                        routeByState();
                    }
                    // Enter and DPAD center are consumed even when the field is empty.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Checks if a string is valid json or not.
     * @param json String to check.
     * @return True if the string is a format json; false otherwise.
     */
    private static boolean isValidJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException jex) {
            try {
                new JSONArray(json);
            } catch (JSONException ex) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onNavigateBack() {
        // With manual entry showing and the device online, back returns to the scanner instead of
        // leaving the step.
        if (retryButton.getVisibility() == View.VISIBLE && DeviceUtils.isOnline(AppContextHolder.get())) {
            codeInput.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            // Starts the default camera on the scanner's camera thread
            CameraPreviewView scannerView = scanner;
            int cameraId = CameraUtils.getDefaultCameraId();
            // The camera thread is created on first use and reused afterwards.
            if (scannerView.cameraThread == null) {
                scannerView.cameraThread = new CameraThread(scannerView);
            }
            CameraThread cameraThread = scannerView.cameraThread;
            new Handler(cameraThread.getLooper()).post(new CameraThread$5(cameraThread, cameraId));
            scanner.setVisibility(View.VISIBLE);
            primaryButton.setText(R.string.pref_scan_code_retry);
            return;
        }
        // Otherwise behaves like onBackPressed.
        PrefsStore.putState(this, "InstallationSharedPreferences", "InstallationStatus", 2);
        Class<?> classObj = NavigationManager.nextScreen();
        if (classObj != null) startActivity(new Intent(QrActivity.this, classObj));
    }

    @Override
    public final void onNavigateNext() {
        // Starts the setup screen without marking this step finished or finishing the activity.
        Class<?> classObj = NavigationManager.getSetupScreen();
        startActivity(new Intent(this, classObj));
    }

    @Override
    public final void handleResult(ScanResult rawResult) {
        try {
            // Stopping first prevents further results while this one is handled; every failure
            // path starts the camera again for another scan.
            scanner.stopCamera();
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            try {
                // Failure to play the notification sound doesn't block handling the scan.
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            } catch (Exception e) {
                // do nothing
            }

            String result = rawResult.text;

            try {
                // For JSON, the code is the "ixlabex_activationCode" value inside the object
                // stored under the provisioning admin extras bundle key; plain text is used as the
                // code as it stands.
                if (isValidJson(result)) {
                    result = new JSONObject(result).getJSONObject(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE).get("ixlabex_activationCode").toString();
                }

                if (!result.isEmpty() && result != null) {
                    activationCode = result;
                    PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 1);
                    routeByState();
                } else {
                    Toast.makeText(this, "Example Pass is empty", Toast.LENGTH_SHORT).show();
                    scanner.startCamera();
                }
            } catch (final JSONException e) {
                Toast.makeText(this, "Exception Retry", Toast.LENGTH_SHORT).show();
                scanner.startCamera();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Exception Retry", Toast.LENGTH_SHORT).show();
            scanner.startCamera();
        }
    }

    @Override
    public final void onSuccess(int typeOfRequest, String error) {
        if (PrefsStore.getFlag(this, "InstallationSharedPreferences", "QrScanPartOfInstallationHasEnded")) return;
        switch (typeOfRequest) {
            case 0:
                if (applyConfig(error) == false) {
                    FeedbackHelper.playFeedback();
                    PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 4);
                    routeByState();
                } else {
                    FeedbackHelper.playFeedback();
                }
                break;

            case 1:
                if (applyConfig(error) == false) {
                    FeedbackHelper.playFeedback();
                    PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 5);
                    routeByState();
                } else {
                    FeedbackHelper.playFeedback();
                }
                break;

            case 2:
                if (applyConfig(error) == false) {
                    FeedbackHelper.playFeedback();
                    PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 10);
                    routeByState();
                } else {
                    FeedbackHelper.playFeedback();
                }
                break;
            case 3:
                try {
                    // Type 3 reads "isValid" and "email": valid stores the flag and email and
                    // moves to state 9; invalid finishes the activity, while a parse error only
                    // shows a toast without routing.
                    JSONObject jsonObject = new JSONObject(error);
                    boolean isValid = jsonObject.getBoolean("isValid");
                    String account = jsonObject.getString("email");
                    if (isValid) {
                        PrefsStore.putFlag(this, "InstallationSharedPreferences", "isGsuiteAccount", true);
                        PrefsStore.putString(this, "SafeSharedPreferences", "gsuiteUsernameAccount", account);
                        PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 9);
                        routeByState();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.gsuite_not_provided), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                } catch (JSONException e){
                    Toast.makeText(getApplicationContext(), "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;

            default: {
                break;
            }
        }
    }

    @Override
    public final void onError(int typeOfRequest, String error, String errorDescription, Integer statusCode, String urlString, String responseString) {
        if (PrefsStore.getFlag(this, "InstallationSharedPreferences", "QrScanPartOfInstallationHasEnded")) return;
        // Uses the same fallback chain as onSuccess: type 0 leads to the type 1 request, type 1 to
        // type 2, and type 2 to the error text.
        switch (typeOfRequest) {
            case 0:
                FeedbackHelper.playFeedback();
                PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 4);
                break;

            case 1:
                FeedbackHelper.playFeedback();
                PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 5);
                break;
            case 2:
                FeedbackHelper.playFeedback();
                PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 10);
                break;
            case 3:
                PrefsStore.putState(this, "InstallationSharedPreferences", "QRStatus", 10);
                Toast.makeText(getApplicationContext(), getString(R.string.gsuite_not_provided), Toast.LENGTH_SHORT).show();
                if (headerView != null) {
                    View progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
                    if (progress != null && progress.getVisibility() == View.VISIBLE) {
                        progress = headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
                        if (progress != null) progress.setVisibility(View.GONE);
                    }
                }
                finish();
                break;
            default: {
                break;
            }
        }
        // Runs for every type, including 3 after finish(), where state 10 shows the error text.
        routeByState();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if(view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            view.getLocationOnScreen(scrcoords);

            // Converts the raw screen point into the view's parent coordinates: with the view at
            // screen x 100 and left 20, rawX 50 gives 50 + 20 - 100 = -30, which is left of 20 and
            // so outside.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];

            if((x < view.getLeft()) || (x > view.getRight()) || (y < view.getTop()) || (y > view.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow((getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        // The event is always passed on, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Requires the dialog from showConfigDialog; if it was never created, the exception is
     * swallowed and nothing is shown. The retry rule matches DismissDialogListener.
     */
    private void showDialogText(String title, String description) {
        try {
            TextView titleView = (TextView) dialog.findViewById(R.id.base_message_title);
            TextView descriptionView = (TextView) dialog.findViewById(R.id.base_message_description);
            titleView.setText(title);
            descriptionView.setText(description);

            dialogButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            if (primaryButton.getVisibility() != View.VISIBLE) {
                retryButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onUpdate(int typeOfRequest, String message, int value) {

    }

}
