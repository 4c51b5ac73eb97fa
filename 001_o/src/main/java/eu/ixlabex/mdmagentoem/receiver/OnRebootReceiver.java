/*
 * Runs reboot bookkeeping for any broadcast it receives, since the action is not checked. It
 * resets boot state, sets the reboot-check, CRC-override and AFW-reboot flags, empties the stored
 * knobset CRC list, and starts a RebootReporter that posts the default config to the server. It
 * then updates the stored OEMTrafficStats from the current counters: the first run, while
 * deviceHasRebooted is unset, subtracts the stored values, and later runs add them. Finally, on
 * Android M or later with the feature supported and COSU mode on, it saves the COSU app list again
 * and makes the agent launcher the persistent home activity once more.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.google.firebase.R;

import eu.ixlabex.mdmagentoem.activity.LauncherActivity;

import java.util.ArrayList;
import java.util.HashMap;

import o.AgentApp;
import o.AgentConfig;
import o.DeviceCrypto;
import o.DeviceUtils;
import o.ElapsedTimeSource;
import o.EnrollmentState;
import o.FeatureSupport;
import o.PrefsHelper;
import o.RequestCallback;
import common.ServerRequest;
import o.TrafficStatsProvider;
import o.VendorInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnRebootReceiver extends BroadcastReceiver{

    private static final String TAG = OnRebootReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        DeviceUtils.resetBootState();
        Context appContext = AgentApp.getContext();
        PrefsHelper.putBoolean(appContext,
                "IxlabexAgentPrefs", "rebootCheck", true);
        // Constructing the reporter is what sends the report. The object is not kept, and its
        // callbacks take no action on the outcome.
        new RebootReporter(appContext);
        PrefsHelper.putBoolean(AgentApp.getContext(),"InstallationSharedPreferences",
                "blockRedeemableScreen", false);

        PrefsHelper.putBoolean(appContext, "IxlabexAgentPrefs", "hasToOverrideCRC", true);
        PrefsHelper.getInt(appContext, "getPayloadPref", "crcProfiles", 0);
        PrefsHelper.put(appContext, "getPayloadPref", "lastKnobsetCrc", new ArrayList<String>());
        PrefsHelper.putBoolean(appContext, "InstallationSharedPreferences", "rebootedOnAFWCheck", true);

        AgentApp.resetRebootPending();

        // These start at 0, so a missing or unreadable RxB or TxB field counts as zero in the sums
        // below.
        JSONObject oemTrafficStats;
        JSONObject deviceBootTrafficStats;
        long actualRxBytes = 0;
        long actualTxBytes = 0;
        long oemRxBytes = 0;
        long oemTxBytes = 0;
        // deviceHasRebooted stays false until the else branch sets it, so that branch runs once
        // until something else clears the flag. Every later run takes this branch.
        boolean devhasRebooted = PrefsHelper.getBoolean(appContext, "IxlabexAgentPrefs", "deviceHasRebooted");
        if(devhasRebooted){
            oemTrafficStats = PrefsHelper.getJson(appContext, "IxlabexAgentPrefs", "OEMTrafficStats");
            deviceBootTrafficStats = TrafficStatsProvider.current();
            // With no stored baseline (null or an empty object), the current counters are stored
            // unchanged.
            if(oemTrafficStats == null || oemTrafficStats.length() <= 0){
                PrefsHelper.put(appContext, "IxlabexAgentPrefs", "OEMTrafficStats" , deviceBootTrafficStats);
            }else{
                try {
                    oemRxBytes = oemTrafficStats.has("RxB") ? oemTrafficStats.getLong("RxB") : 0;
                } catch (Exception e){ }
                try {
                    oemTxBytes = oemTrafficStats.has("TxB") ? oemTrafficStats.getLong("TxB") : 0;
                } catch (Exception e){ }
                try{
                    actualRxBytes = deviceBootTrafficStats.has("RxB") ? deviceBootTrafficStats.getLong("RxB") : 0;
                } catch (Exception e){ }
                try {
                    actualTxBytes = deviceBootTrafficStats.has("TxB") ? deviceBootTrafficStats.getLong("TxB") : 0;
                } catch (Exception e){ }
                // Adds the stored totals to the current counters. For example, stored RxB 500 and
                // current RxB 200 give 700, which is written back; TxB is combined the same way.
                try{
                    actualRxBytes = oemRxBytes + actualRxBytes;
                    deviceBootTrafficStats.put("RxB", actualRxBytes);
                    actualTxBytes =  oemTxBytes+ actualTxBytes;
                    deviceBootTrafficStats.put("TxB", actualTxBytes);
                }catch (Exception e){}

                PrefsHelper.put(appContext, "IxlabexAgentPrefs", "OEMTrafficStats" , deviceBootTrafficStats);
            }
        }else{
            // First run after the flag is unset. It reads the stored baseline and the current
            // counters just as the branch above does.
            oemTrafficStats = PrefsHelper.getJson(appContext, "IxlabexAgentPrefs", "OEMTrafficStats");
            deviceBootTrafficStats = TrafficStatsProvider.current();
            if(oemTrafficStats == null || oemTrafficStats.length() <= 0){
                PrefsHelper.put(appContext, "IxlabexAgentPrefs", "OEMTrafficStats" , deviceBootTrafficStats);
            }else{
                try {
                    oemRxBytes = oemTrafficStats.has("RxB") ? oemTrafficStats.getLong("RxB") : 0;
                } catch (Exception e){ }
                try {
                    oemTxBytes = oemTrafficStats.has("TxB") ? oemTrafficStats.getLong("TxB") : 0;
                } catch (Exception e){ }

                try{
                    actualRxBytes = deviceBootTrafficStats.has("RxB") ? deviceBootTrafficStats.getLong("RxB") : 0;
                } catch (Exception e){ }
                try {
                    actualTxBytes = deviceBootTrafficStats.has("TxB") ? deviceBootTrafficStats.getLong("TxB") : 0;
                } catch (Exception e){ }

                // Subtracts the stored values from the current counters. For example, current RxB
                // 1200 and stored RxB 300 give 900; a stored value larger than the current one
                // gives a negative number.
                try{
                    deviceBootTrafficStats.put("RxB", actualRxBytes - oemRxBytes);
                    deviceBootTrafficStats.put("TxB", actualTxBytes - oemTxBytes);
                }catch (Exception e){}
                PrefsHelper.put(appContext, "IxlabexAgentPrefs", "OEMTrafficStats" , deviceBootTrafficStats);
            }
            // Setting the flag here sends every later run to the additive branch above.
            PrefsHelper.putBoolean(appContext, "IxlabexAgentPrefs", "deviceHasRebooted", true);
        }



        // Both the API level and FeatureSupport gate this block. The DevicePolicyManager calls
        // below need the agent to be device or profile owner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FeatureSupport.isSupported()) {
            if(DeviceUtils.isCosuEnabled(appContext)){
                // A null list skips both the save to CosuAppPrefs and the launcher reset.
                JSONArray cosuApps = EnrollmentState.loadCosuApps(appContext);
                if (cosuApps != null) {
                    PrefsHelper.put(appContext, "getPayloadPref", "CosuAppPrefs", cosuApps);
                    if(DeviceUtils.isCosuEnabled(appContext) || AgentApp.isOwnerActive()) {
                        /* must re-establish policy after reboot */
                        DevicePolicyManager devicePolicyManager = AgentApp.getDevicePolicyManager();
                        ComponentName cnIxlabexAgentDeviceAdminReceiver = AgentApp.getAdminComponent();
                        //Remove current default selection
                        devicePolicyManager.clearPackagePersistentPreferredActivities(cnIxlabexAgentDeviceAdminReceiver,
                                DeviceUtils.getLauncherPackage(appContext));
                        // Set the agent launcher as the default home activity
                        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
                        // MAIN with the HOME and DEFAULT categories matches home-screen intents,
                        // so LauncherActivity becomes the home app until the preference is
                        // cleared.
                        filter.addCategory(Intent.CATEGORY_HOME);
                        filter.addCategory(Intent.CATEGORY_DEFAULT);
                        ComponentName ixlabexLauncherActivity = new ComponentName(appContext, LauncherActivity.class);
                        devicePolicyManager.addPersistentPreferredActivity(cnIxlabexAgentDeviceAdminReceiver, filter, ixlabexLauncherActivity);
                    }
                }
            }
        }
    }

    /**
     * Each call to the one-argument constructor sends one report; the no-argument constructor
     * sends nothing. elapsedRealtime comes from SystemClock, which counts from boot and includes
     * deep sleep.
     */
    public static final class RebootReporter implements RequestCallback, ElapsedTimeSource {

        RebootReporter(Context context){
            this(context, false);
        }

        /**
         * Only the one-argument constructor calls this one, and it passes false, so isAgentOn is
         * sent as false.
         */
        private RebootReporter(Context context, boolean boot) {
            HashMap<String, String> params = new HashMap<String, String>();
            final JSONObject json = AgentConfig.defaultConfig();
            try {
                // Any exception here is ignored, and the config is sent without the flag.
                json.put("isAgentOn", boot);
            } catch (Exception e){
            }
            params.put("json", json.toString());
            params.put("vendorId", VendorInfo.getVendorId());
            String mdmToken = DeviceCrypto.encrypt(DeviceCrypto.getDeviceIdentifier(context), "MDM_TOKEN_KEY_PLACEHOLDER");
            params.put("mdmToken", mdmToken);
            HashMap<String, String> entityBody = null;
            // Request id 190522 routes the reply to this object's callbacks. No entity body is
            // passed.
            ServerRequest r = new ServerRequest(REQUEST_ID, TAG, R.MediaBrowserCompat$SearchResultReceiver(), this);
            r.execute(params, entityBody, -1, 2);

        }

        public RebootReporter() {    }

        private static final int REQUEST_ID = 190522;

        @Override
        public final long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        /**
         * Success and failure both end without any action, so nothing is retried or recorded here.
         */
        @Override
        public final void onSuccess(int requestId, String responseString) {
            switch (requestId){
                case REQUEST_ID :
                    break;
            }
        }
        @Override
        public final void onProgress(int requestId, String responseString, int bytesWritten) {

        }

        @Override
        public final void onFailure(int requestId, String requestUrl,	String responseContent, Integer responseCode, String errorMessage, String errorUrl) {
            switch (requestId){
                case REQUEST_ID :
                    break;
            }
        }

    }
}
