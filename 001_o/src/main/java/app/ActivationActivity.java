/*
 * Drives one step of an OEM zero-touch setup: it reads the setup stage from ZeroTouchOemReceiver
 * and either forwards to the screen for that stage or, at stage 2, processes the configuration
 * JSON passed in the launching intent's "configResponse" extra. That processing is a state machine
 * keyed by the integer OZTQRIxlabexCodeStatus in InstallationSharedPreferences:
 * checkInstallationStatus reads it, applyConfig and the branches write the next value, and the
 * loop or a recursive call reads it again. An accepted configuration is copied into several
 * preference files by saveConfig. Failure paths go through handleFailure, which counts attempts
 * and either restarts setup by broadcast or gives up and opens GatewayActivity.
 */
package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;
import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

import o.AppContextHolder;
import o.CrashHandler;
import o.PrefsHelper;
import o.ZeroTouchEnrollActivity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationActivity extends Activity {


    private static String TAG = "OZTQRActivity"; //create a custom activity Tag

    /**
     * Set from the "ixlabexCode" field of the config extra and written to SafeSharedPreferences
     * both by the caller and again in applyConfig; reset to an empty string when parsing fails.
     */
    private String activationCode;

    /**
     * Assigned by applyConfig and read by saveConfig, so saveConfig must only run after
     * applyConfig has parsed the JSON successfully.
     */
    private JSONObject configJson = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
        //this is needed to set the uncaughException handler as early as we can...

        setContentView(2131427363);

        Button backButton = (Button) findViewById(R.id.OZTbackButton);
        backButton.setVisibility(View.GONE);

        // Stage 2 is the value onResume checks for to run checkInstallationStatus here instead of
        // forwarding to another screen.
        ZeroTouchOemReceiver.setSetupStage(this, 2);



        // Status 0 means the config extra has not been processed yet, so checkInstallationStatus
        // starts by parsing the intent.
        PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 0);


    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();


        Context context = AppContextHolder.get();
        // The stage picks the target below: 1 goes to requirements, 3 or 4 to enrollment, 5 to the
        // main screen, and any other value resets setup.
        int deviceInitState = ZeroTouchOemReceiver.getSetupStage(context);

        // Also taken whenever setup is not running, whatever the stage; the status is reset to 0
        // first so the configuration is parsed afresh from the intent.
        if (deviceInitState == 2 || !ZeroTouchOemReceiver.isSetupRunning(context)) {


            PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 0);
            checkInstallationStatus();

            return;
        }

        // Without a configured setup the stage is cleared to 0 and the reprise broadcast is sent
        // before finishing, the same restart sequence handleFailure uses.
        if (!ZeroTouchOemReceiver.isSetupConfigured(context)) {
            ZeroTouchOemReceiver.setSetupStage(context, 0);
            Intent cancelAIWcallback = new Intent("eu.ixlabex.mdmagentoem.zerotouchoem_reprise");
            sendBroadcast(cancelAIWcallback);
            finish();
            return;
        }


        // When Wi-Fi setup is still needed, the else branch sends the user to
        // internal.MainActivity whatever the stage is.
        if (!ZeroTouchOemReceiver.needsWifiSetup(context)) {
            Intent screenAgreementActivity;

            if (deviceInitState == 1) {
                screenAgreementActivity = new Intent(context, RequirementsActivity.class);

            } else if (deviceInitState == 3 || deviceInitState == 4) {

                screenAgreementActivity = new Intent(context, ZeroTouchEnrollActivity.class);


            } else if (deviceInitState == 5) {

                screenAgreementActivity = new Intent(context, internal.MainActivity.class);

            } else {
                // Reached for stages such as 0 or values above 5; stage 2 never gets here because
                // it returned above.
                ZeroTouchOemReceiver.setSetupStage(context, 0);
                Intent cancelAIWcallback = new Intent("eu.ixlabex.mdmagentoem.zerotouchoem_reprise");
                sendBroadcast(cancelAIWcallback);
                finish();
                return;
            }

            // The launch goes through the context from AppContextHolder rather than this activity;
            // NEW_TASK is what Android requires when that context is not an Activity.
            screenAgreementActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(screenAgreementActivity);
            finish();
            return;

        } else {
            Intent wifiActivity = new Intent(context, internal.MainActivity.class);
            wifiActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(wifiActivity);
            finish();
            return;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs the status state machine: each pass reads OZTQRIxlabexCodeStatus and acts on it.
     * Branches that write a follow-on status without leaving (4 in both of its cases, and 5) fall
     * through to the next pass, which then sees 6. Example: a Google account config makes
     * applyConfig store 4, its recursive call turns 4 into 6, and the next pass schedules
     * enrollment after 5 seconds.
     */
    private void checkInstallationStatus() {
        int i;
        while (true) {
            i = PrefsHelper.getInt(
                    this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus");

            if (i == 0) {


                // Parsing and the recursive processing inside applyConfig both run under this try,
                // so any exception, including the IllegalStateException from saveConfig, ends in
                // handleFailure.
                try {
                    Intent mIntent = getIntent();
                    String configResponse = mIntent.getStringExtra("configResponse");
                    JSONObject configResponseJSON = new JSONObject(configResponse);

                    activationCode = configResponseJSON.getString("ixlabexCode");

                    // An empty code is forced into the catch block by throwing, so it is handled
                    // the same way as a parse error.
                    if ((activationCode == null) || (activationCode.isEmpty())) {
                        throw new NullPointerException();

                    } else {


                        PrefsHelper.putString(
                                getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode", activationCode);

                        // The extra is parsed a second time inside applyConfig; false means an
                        // unknown androidForWork value or a JSON error.
                        if (!applyConfig(mIntent.getStringExtra("configResponse"))) {
                            handleFailure();
                        }
                        return;

                    }
                } catch (Exception e) {
                    activationCode = "";
                    e.printStackTrace();
                    handleFailure();
                }
                return;

            } else if (i == 10) {
                // Status 10 is the value applyConfig stores on a JSON error.
                handleFailure();
                return;

            } else if (i == 3) { //non google account

                // Non-Google account: the stored code is cleared and the status moves to 2, which
                // no branch handles, so a later call exits at once unless the status is reset
                // first.
                PrefsHelper.putString(
                        getApplicationContext(), "SafeSharedPreferences", "ixlabex_activationCode", null);

                PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 2);

                // The dialog cannot be cancelled; its only button, handled by
                // NegativeClickListener, opens the disable-MDM screen while this activity is left
                // unfinished underneath.
                AlertDialog.Builder alertbox = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

                alertbox.setTitle(String.format(getString(2131689527), Branding.Solution.displayName));
                alertbox.setMessage(2131689526);



                alertbox.setNegativeButton(2131689563, new NegativeClickListener(this, this));
                alertbox.setCancelable(false);
                alertbox.setIcon(android.R.drawable.ic_dialog_alert);

                alertbox.show();
                return;



            } else if (i == 4) {

                // BaseUrl is the value saveConfig stored from the config before applyConfig set
                // status 4.
                String baseUrl = PrefsHelper.getString(this, "VaultSharedPreferences", "BaseUrl");
                PrefsHelper.putBoolean(this, "InstallationSharedPreferences", "isGsuiteAccount", false);

                PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 6);

                // Only a base URL equal to "google", ignoring case, starts enrollment right away;
                // in both cases nothing leaves the loop here, so the next pass reads status 6.
                if (baseUrl.equalsIgnoreCase("google")) {
                    PrefsHelper.putInt(
                            this, "InstallationSharedPreferences", "InstallationStatus", 3);
                    Intent mIntent = new Intent(this, ZeroTouchEnrollActivity.class);
                    startActivity(mIntent);
                    finish();

                }


            } else if (i == 5) {

                // G Suite accounts skip the base URL check and reach status 6 on the next pass.
                PrefsHelper.putBoolean(this, "InstallationSharedPreferences", "isGsuiteAccount", true);
                PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 6);


            } else if (i == 6) {

                // Marks the QR part as done, then schedules StartDelayedRunnable on this thread's
                // looper to open ZeroTouchEnrollActivity after 5000 ms, and leaves the loop.
                PrefsHelper.putBoolean(this, "InstallationSharedPreferences", "QrScanPartOfInstallationHasEnded", true);
                PrefsHelper.putInt(this, "InstallationSharedPreferences", "InstallationStatus", 3);

                new Handler().postDelayed(new StartDelayedRunnable(this), 5000);
                break;

            } else {
                // Status 2 and unknown values end processing with no side effects.
                break;
            }
        }
    }

    /**
     * Parses the config and maps androidForWork to the next status: 0 gives 3 with nothing saved,
     * while 1 gives 4 and 2 gives 5, each after saveConfig copies the settings. It then re-enters
     * checkInstallationStatus to act on that status and returns true. An unknown account type
     * returns false without changing the status, and a JSON error stores status 10 and returns
     * false.
     */
    private boolean applyConfig(String configResponse) {


        try {
            configJson = new JSONObject(configResponse);

            PrefsHelper.putString(getApplicationContext(),
                    "SafeSharedPreferences", "ixlabex_activationCode", this.activationCode);


            int accountType = configJson.getInt("androidForWork");

            if ((accountType == 0)) { //non google account


                PrefsHelper.putInt(
                        this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 3);

            } else if ((accountType == 1)) { //google account

                saveConfig();

                PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 4);

            } else if ((accountType == 2)) { //gsuite account

                saveConfig();

                PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 5);

            } else { //invalid account type

                return false;
            }

            // The nested call runs the state machine for the status just written, so all follow-on
            // work is done by the time this returns.
            checkInstallationStatus();
            return true;

        } catch (JSONException e) {
            e.printStackTrace();
            PrefsHelper.putInt(this, "InstallationSharedPreferences", "OZTQRIxlabexCodeStatus", 10);

            return false;
        }





    }

    /**
     * Copies server settings from configJson into VaultSharedPreferences, IxlabexAgentPrefs and
     * WhiteLabelPrefs. host, baseUrl, organization, privacy and secureSsidList are required and
     * are all read before anything is written, so a missing one writes nothing; the JSONException
     * is rethrown as IllegalStateException, which the caller's try turns into handleFailure.
     */
    private void saveConfig() {


        try {
            String host = this.configJson.get("host").toString();
            String baseUrl = this.configJson.get("baseUrl").toString();
            String organization = this.configJson.get("organization").toString();
            String privacy = this.configJson.get("privacy").toString();
            JSONArray solutionSSIDs = (JSONArray) this.configJson.get("secureSsidList");
            try {
                // A failure here is only logged, so the remaining settings are still saved.
                PrefsHelper.putInt(this, "SafeSharedPreferences", "accountType", this.configJson.getInt("androidForWork"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            com.google.firebase.R.MediaBrowserCompat$CustomActionResultReceiver = "";
            com.google.firebase.R.write = "";
            PrefsHelper.putString(this, "VaultSharedPreferences", "Hostname", host);
            PrefsHelper.putString(this, "VaultSharedPreferences", "BaseUrl", baseUrl);

            PrefsHelper.putString(this, "IxlabexAgentPrefs", "OrganizationPref", organization);
            PrefsHelper.putString(this, "IxlabexAgentPrefs", "PrivacyPref", privacy);
            // IgnoreSsl is written only when the key exists, so a previously stored value survives
            // a config without it.
            if (this.configJson.has("ignoreSsl")) {
                this.configJson.getBoolean("ignoreSsl");
                PrefsHelper.putBoolean(this, "IxlabexAgentPrefs", "IgnoreSsl", this.configJson.getBoolean("ignoreSsl"));
            }
            // The HashSet drops duplicate SSIDs; each array entry must be a JSON string or the
            // cast throws.
            Set<String> solutionSSIDs_Set = new HashSet<String>();

            for(int i = 0; i<solutionSSIDs.length(); i++){
                solutionSSIDs_Set.add((String) solutionSSIDs.get(i));
            }

            PrefsHelper.putStringSet( this,"IxlabexAgentPrefs", "SsidPref", solutionSSIDs_Set);


            // White-label keys follow the same rule: present keys overwrite, and absent ones keep
            // their previous values.
            if (this.configJson.has("solutionName"))
                PrefsHelper.putString(this, "WhiteLabelPrefs", "solutionName", this.configJson.getString("solutionName"));
            if (this.configJson.has("mdmSolutionName"))
                PrefsHelper.putString(this, "WhiteLabelPrefs", "mdmSolutionName", this.configJson.getString("mdmSolutionName"));
            if (this.configJson.has("showIxlabexHome"))
                PrefsHelper.putBoolean(this, "WhiteLabelPrefs", "showIxlabexHome", Boolean.valueOf(this.configJson.getBoolean("showIxlabexHome")).booleanValue());
            if (this.configJson.has("supportText"))
                PrefsHelper.putString(this, "WhiteLabelPrefs", "supportText", this.configJson.getString("supportText"));
            if (this.configJson.has("privacyUrl"))
                PrefsHelper.putString(this, "WhiteLabelPrefs", "privacyUrl", this.configJson.getString("privacyUrl"));
            if (this.configJson.has("eulaUrl"))
                PrefsHelper.putString(this, "WhiteLabelPrefs", "eulaUrl", this.configJson.getString("eulaUrl"));
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts failures in OZTQRAfailsSoFar. While fewer than 3 are stored, it increments the count
     * and restarts setup by clearing the zero-touch flags, setting stage 0 and sending the reprise
     * broadcast; the call that finds 3 reports the failure to ZeroTouchOemReceiver and opens
     * GatewayActivity. Example: a stored 2 becomes 3 with a restart, and the next failure reads 3
     * and gives up. The counter is not reset here.
     */
    private void handleFailure() {
        int fails = PrefsHelper.getInt(
                this, "InstallationSharedPreferences", "OZTQRAfailsSoFar");

        boolean restartSpecialTunnelInstall = true;
        if (fails < 3) {    // if we failed less than 3 times
            PrefsHelper.putInt(this,
                    "InstallationSharedPreferences", "OZTQRAfailsSoFar", fails + 1);
        } else {
            // too many failures: don't restart the specialTunnelInstall
            restartSpecialTunnelInstall = false;
        }

        if (restartSpecialTunnelInstall) {
            PrefsHelper.putBoolean(this, "IxlabexAgentPrefs", "OZTobtained", false);
            PrefsHelper.putBoolean(this, "IxlabexAgentPrefs", "isOEMzerotouch", false);


            ZeroTouchOemReceiver.setSetupStage(this, 0);
            Intent cancelAIWcallback = new Intent("eu.ixlabex.mdmagentoem.zerotouchoem_reprise");
            sendBroadcast(cancelAIWcallback);
            finish();

        } else {
            ZeroTouchOemReceiver.onSetupFailed(this);

            Intent screenAgreementActivity = new Intent(this, GatewayActivity.class);
            screenAgreementActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(screenAgreementActivity);
            finish();
        }


    }


    // back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }


}
