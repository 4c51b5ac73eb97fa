/*
 * Hosts a screen whose buttons send HTTP requests, reset stored agent state and the Wi-Fi
 * lockdown, and whose back press leads to a kiosk or home screen. The activity is its own
 * HttpCallback. Tag 0 requests come from onClick and their responses go to ResponseProcessor,
 * while tag 1 requests come from onClickLogic. AgentSession state gates onClick and is switched
 * off by most tag 0 errors.
 */
package internal;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserManager;
import android.view.View;

import eu.ixlabex.mdmagentoem.activity.KioskModeActivity;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;

import java.util.HashMap;
import o.AppGlobals;
import o.CrashHandler;
import o.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements HttpCallback {
    private static String activityName = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installed before the layout is set, so an uncaught exception from then on, on any thread
        // without its own handler, reaches CrashHandler labelled with this activity's name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(activityName));

        setContentView(2131427359);
    }

    @Override // internal.HttpCallback
    public final void onError(int tag, String requestFromObjectServer, String packageid, Integer responseCode, String error, String error_description) {
        if (tag == 0) {
            // responseCode must be non-null here, since comparing the Integer with 401 unboxes it.
            // error must also be non-null whenever the code is 401.
            if (responseCode == 401 && error.equalsIgnoreCase("invalid_access")) {
                if (!TimeReceiver.shouldCheckDateTime()) {
                    AuthFailureHandler.handle(0);
                    return;
                }
                // When shouldCheckDateTime holds, the failure goes as a broadcast to TimeReceiver,
                // and AuthFailureHandler is not called.
                Intent systemTimeReceiverLocked = new Intent(this, TimeReceiver.class);
                systemTimeReceiverLocked.setAction("action_check_date_time");
                sendBroadcast(systemTimeReceiverLocked);
                return;
            }
            // Any other tag 0 error, including a 401 with a different error string, marks the
            // session inactive, which stops onClick from sending further requests.
            AgentSession.setActive(false);
        }
    }

    @Override // internal.HttpCallback
    public final void onResponse(int tag, String requestFromObjectServer) {
        if (tag == 0) {
            // A successful tag 0 response clears the pending time check before the body is handed
            // to ResponseProcessor along with this activity.
            TimeReceiver.clearTimeCheck();
            new ResponseProcessor(requestFromObjectServer, this);
            return;
        }
        try {
            JSONObject response = new JSONObject(requestFromObjectServer);
            response.remove("signedContent");
            response.remove("signature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // internal.HttpCallback
    public final void onProgress(int tag, String requestFromObjectServer, int totalBytes) {
    }

    public void onClick(View view) {
        if (AgentSession.isActive()) {
            String token = TokenStorage.decode(TokenStorage.loadToken(this), "TOKEN_KEY_PLACEHOLDER");
            HashMap<String, String> header = new HashMap<>();
            header.put("mdmToken", token);
            // Unlike onClickLogic, this request carries the session's extra auth headers in
            // addition to mdmToken.
            AgentSession.addAuthHeaders(this, header);

            HttpRequestTask mHttpTask = new HttpRequestTask(0, activityName, com.google.firebase.R.MediaMetadataCompat(), this);
            mHttpTask.request(header, null, -1, 2);
        }
    }

    public void onClickLogic(View v) {
        String token = TokenStorage.decode(TokenStorage.loadToken(this), "TOKEN_KEY_PLACEHOLDER");
        HashMap<String, String> header = new HashMap<>();
        header.put("mdmToken", token);

        HttpRequestTask mHttpTask = new HttpRequestTask(1, activityName, com.google.firebase.R.MediaBrowserCompat$ItemReceiver(), this);
        mHttpTask.request(header, null, -1, 2);
    }

    public void onClickReset(View view) {
        // Clears the three preference stores, lifts the Wi-Fi lockdown setting and restriction,
        // and then restarts at the app's start activity.
        PrefsUtil.clear(this, "IxlabexAgentPrefs");
        PrefsUtil.clear(this, "InstallationSharedPreferences");
        PrefsUtil.clear(this, "getPayloadPref");
        DevicePolicyManager mDPM = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        ComponentName mAdminName = new ComponentName(this, IxlabexAgentDeviceAdminReceiver.class);
        mDPM.setGlobalSetting(mAdminName, "wifi_device_owner_configs_lockdown", "0");
        mDPM.clearUserRestriction(mAdminName, UserManager.DISALLOW_CONFIG_WIFI);
        Intent intent = new Intent(this, AppGlobals.getStartActivity());
        startActivity(intent);
    }

    public void onClickResetWifi(View view) {
        DevicePolicyManager mDPM = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        ComponentName mAdminName = new ComponentName(this, IxlabexAgentDeviceAdminReceiver.class);
        // Does the same Wi-Fi unlock as onClickReset, but clears only getPayloadPref and stays on
        // this screen.
        mDPM.setGlobalSetting(mAdminName, "wifi_device_owner_configs_lockdown", "0");
        mDPM.clearUserRestriction(mAdminName, UserManager.DISALLOW_CONFIG_WIFI);
        PrefsUtil.clear(this, "getPayloadPref");
    }

    @Override
    public void onBackPressed() {

        // A non-empty CosuAppPrefs array in getPayloadPref sends the user to KioskModeActivity.
        // Otherwise the home activity is started if one is set. With neither, nothing happens,
        // because super.onBackPressed is never called.
        JSONArray appLvls = PrefsUtil.getJsonArray(AppGlobals.getContext(), "getPayloadPref", "CosuAppPrefs");

        if (appLvls != null && appLvls.length() > 0) {
            Intent i = new Intent(this, KioskModeActivity.class);
            startActivity(i);
        } else {
            if (AppGlobals.getHomeActivity() != null) {
                Intent i = new Intent(this, AppGlobals.getHomeActivity());
                startActivity(i);
            }
        }

    }
}
