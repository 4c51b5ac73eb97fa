/*
 * Acts as the app's entry activity. It hands a start task and a resume task to the main looper
 * from the lifecycle callbacks, and exposes static helpers for upgrades and hand-off. runUpgrades
 * records whether the launch came from provisioning, moves old preference values into newer
 * stores, and runs one-time upgrade steps chosen by the stored lastAppVersion. launchNext then
 * opens the next activity and starts the registration service on Android O and later. runUpgrades
 * sets the openedFromProvisioning field and launchNext reads and clears it, so runUpgrades must
 * run first on the same instance for the provisioning route to be taken.
 */
package eu.ixlabex.mdmagentoem.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.R;
import com.renvivex.sdk.SDKSystemHelper;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.services.OreoRegisterService;

import java.util.List;
import java.util.Set;

import common.ActionStore;
import common.AgentEvent;
import common.AgentUtils;
import common.AppGlobals;
import common.CrashHandler;
import common.GatewayStartTask;
import common.GatewayTasks;
import o.KioskSetting;
import common.PostProvisioningActivity;
import common.Prefs;
import common.RemoveSdkSetting;
import common.ServiceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GatewayActivity extends Activity {

    /**
     * Used both as the crash handler's label and as the source name of the AgentEvent sent from
     * runUpgrades.
     */
    private static String TAG = GatewayActivity.class.getSimpleName();

    /**
     * Held per instance: set only by runUpgrades and read and reset by launchNext, so a new
     * instance starts as false.
     */
    private boolean openedFromProvisioning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler for every thread without its own handler, and
        // does so again each time an instance is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the activity, not only on first launch, so the start
        // task can be handed over several times for one instance.
        AgentUtils.runOnLooper(this, new GatewayStartTask(this), getMainLooper());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onStart in the lifecycle, so this task is handed over after the
        // start task; the order they run in is left to runOnLooper.
        AgentUtils.runOnLooper(this, new GatewayTasks.ResumeTask(this), getMainLooper());
    }

    // Moves values from IxlabexAgentPrefs to the vault/safe stores, clearing the old copy
    public static void mergePrefs() {

        // Every block below uses one rule. If the new store already holds a non-empty value it is
        // kept, and the old key is blanked. Otherwise a non-empty old value is copied across, then
        // blanked. Example: old Hostname "h1" and vault empty leaves vault "h1" and old ""; old
        // "h1" and vault "h2" leaves vault "h2" and old "".
        Context context = AppGlobals.getContext();

        String hName1 = Prefs.getString(context, "IxlabexAgentPrefs", "Hostname");
        String hName2 = Prefs.getString(context, "VaultSharedPreferences", "Hostname");

        // A string counts as present only when it is non-null and has at least one character.
        boolean validHn1 = hName1 != null && !hName1.isEmpty() && !hName1.equalsIgnoreCase("");
        boolean validHn2 = hName2 != null && !hName2.isEmpty() && !hName2.equalsIgnoreCase("");

        if (validHn2) {
            if (validHn1) {
                // Blanking writes an empty string rather than removing the key, so the old key
                // stays stored with "" as its value.
                Prefs.putString(context, "IxlabexAgentPrefs", "Hostname", "");
            }
        }
        else {
            if (validHn1) {
                Prefs.putString(context, "VaultSharedPreferences", "Hostname", hName1);
                Prefs.putString(context, "IxlabexAgentPrefs", "Hostname", "");
            }
        }

        // Same rule for BaseUrl, again targeting the vault store.
        String bUrl1 = Prefs.getString(context, "IxlabexAgentPrefs", "BaseUrl");
        String bUrl2 = Prefs.getString(context, "VaultSharedPreferences", "BaseUrl");

        boolean validBu1 = bUrl1 != null && !bUrl1.isEmpty() && !bUrl1.equalsIgnoreCase("");
        boolean validBu2 = bUrl2 != null && !bUrl2.isEmpty() && !bUrl2.equalsIgnoreCase("");

        if (validBu2) {
            if (validBu1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "BaseUrl", "");
            }
        }
        else {
            if (validBu1) {
                Prefs.putString(context, "VaultSharedPreferences", "BaseUrl", bUrl1);
                Prefs.putString(context, "IxlabexAgentPrefs", "BaseUrl", "");
            }
        }

        // For integers 0 means unset. An old DeviceId of 0 is never copied, and a vault value of 0
        // is overwritten by any non-zero old value.
        int devId1 = Prefs.getInt(context, "IxlabexAgentPrefs", "DeviceId");
        int devId2 = Prefs.getInt(context, "VaultSharedPreferences", "DeviceId");

        boolean validDi1 = devId1 != 0;
        boolean validDi2 = devId2 != 0;

        if (validDi2) {
            if (validDi1) {
                Prefs.putInt(context, "IxlabexAgentPrefs", "DeviceId", 0);
            }
        }
        else {
            if (validDi1) {
                Prefs.putInt(context, "VaultSharedPreferences", "DeviceId", devId1);
                Prefs.putInt(context, "IxlabexAgentPrefs", "DeviceId", 0);
            }
        }

        // From PropertyRegId onward the target is SafeSharedPreferences rather than the vault
        // store.
        String pRegId1 = Prefs.getString(context, "IxlabexAgentPrefs", "PropertyRegId");
        String pRegId2 = Prefs.getString(context, "SafeSharedPreferences", "PropertyRegId");

        boolean validPr1 = pRegId1 != null && !pRegId1.isEmpty() && !pRegId1.equalsIgnoreCase("");
        boolean validPr2 = pRegId2 != null && !pRegId2.isEmpty() && !pRegId2.equalsIgnoreCase("");

        if (validPr2) {
            if (validPr1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "PropertyRegId", "");
            }
        }
        else {
            if (validPr1) {
                Prefs.putString(context, "SafeSharedPreferences", "PropertyRegId", pRegId1);
                Prefs.putString(context, "IxlabexAgentPrefs", "PropertyRegId", "");
            }
        }


        // The same rule applies to the activation code and to each later key in this method.
        String actCod1 = Prefs.getString(context, "IxlabexAgentPrefs", "ixlabex_activationCode");
        String actCod2 = Prefs.getString(context, "SafeSharedPreferences", "ixlabex_activationCode");

        boolean validAc1 = actCod1 != null && !actCod1.isEmpty() && !actCod1.equalsIgnoreCase("");
        boolean validAc2 = actCod2 != null && !actCod2.isEmpty() && !actCod2.equalsIgnoreCase("");

        if (validAc2) {
            if (validAc1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "ixlabex_activationCode", "");
            }
        }
        else {
            if (validAc1) {
                Prefs.putString(context, "SafeSharedPreferences", "ixlabex_activationCode", actCod1);
                Prefs.putString(context, "IxlabexAgentPrefs", "ixlabex_activationCode", "");
            }
        }

        String gsuite1 = Prefs.getString(context, "IxlabexAgentPrefs", "gsuiteUsernameAccount");
        String gsuite2 = Prefs.getString(context, "SafeSharedPreferences", "gsuiteUsernameAccount");

        boolean validGs1 = gsuite1 != null && !gsuite1.isEmpty() && !gsuite1.equalsIgnoreCase("");
        boolean validGs2 = gsuite2 != null && !gsuite2.isEmpty() && !gsuite2.equalsIgnoreCase("");

        if (validGs2) {
            if (validGs1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "gsuiteUsernameAccount", "");
            }
        }
        else {
            if (validGs1) {
                Prefs.putString(context, "SafeSharedPreferences", "gsuiteUsernameAccount", gsuite1);
                Prefs.putString(context, "IxlabexAgentPrefs", "gsuiteUsernameAccount", "");
            }
        }

        String mAcc1 = Prefs.getString(context, "IxlabexAgentPrefs", "currentManagedAccount");
        String mAcc2 = Prefs.getString(context, "SafeSharedPreferences", "currentManagedAccount");

        boolean validMa1 = mAcc1 != null && !mAcc1.isEmpty() && !mAcc1.equalsIgnoreCase("");
        boolean validMa2 = mAcc2 != null && !mAcc2.isEmpty() && !mAcc2.equalsIgnoreCase("");

        if (validMa2) {
            if (validMa1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "currentManagedAccount", "");
            }
        }
        else {
            if (validMa1) {
                Prefs.putString(context, "SafeSharedPreferences", "currentManagedAccount", mAcc1);
                Prefs.putString(context, "IxlabexAgentPrefs", "currentManagedAccount", "");
            }
        }

        String andrId1 = Prefs.getString(context, "IxlabexAgentPrefs", "AndroidId");
        String andrId2 = Prefs.getString(context, "SafeSharedPreferences", "AndroidId");

        boolean validAd1 = andrId1 != null && !andrId1.isEmpty() && !andrId1.equalsIgnoreCase("");
        boolean validAd2 = andrId2 != null && !andrId2.isEmpty() && !andrId2.equalsIgnoreCase("");

        if (validAd2) {
            if (validAd1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "AndroidId", "");
            }
        }
        else {
            if (validAd1) {
                Prefs.putString(context, "SafeSharedPreferences", "AndroidId", andrId1);
                Prefs.putString(context, "IxlabexAgentPrefs", "AndroidId", "");
            }
        }

        String affId1 = Prefs.getString(context, "IxlabexAgentPrefs", "affiliationId");
        String affId2 = Prefs.getString(context, "SafeSharedPreferences", "affiliationId");

        boolean validAf1 = affId1 != null && !affId1.isEmpty() && !affId1.equalsIgnoreCase("");
        boolean validAf2 = affId2 != null && !affId2.isEmpty() && !affId2.equalsIgnoreCase("");

        if (validAf2) {
            if (validAf1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "affiliationId", "");
            }
        }
        else {
            if (validAf1) {
                Prefs.putString(context, "SafeSharedPreferences", "affiliationId", affId1);
                Prefs.putString(context, "IxlabexAgentPrefs", "affiliationId", "");
            }
        }

        // mainLauncher is the last key moved; the method returns nothing and reports no failures.
        String mLau1 = Prefs.getString(context, "IxlabexAgentPrefs", "mainLauncher");
        String mLau2 = Prefs.getString(context, "SafeSharedPreferences", "mainLauncher");

        boolean validMl1 = mLau1 != null && !mLau1.isEmpty() && !mLau1.equalsIgnoreCase("");
        boolean validMl2 = mLau2 != null && !mLau2.isEmpty() && !mLau2.equalsIgnoreCase("");

        if (validMl2) {
            if (validMl1) {
                Prefs.putString(context, "IxlabexAgentPrefs", "mainLauncher", "");
            }
        }
        else {
            if (validMl1) {
                Prefs.putString(context, "SafeSharedPreferences", "mainLauncher", mLau1);
                Prefs.putString(context, "IxlabexAgentPrefs", "mainLauncher", "");
            }
        }

    }

    // Moves the DeviceId from IxlabexAgentPrefs to the vault store, as mergePrefs does for it
    public static void migrateDeviceId() {
        // Does the same for DeviceId as the block in mergePrefs but with an early return: when the
        // old value is 0 nothing is written at all.
        Context context = AppGlobals.getContext();
        int devId1 = Prefs.getInt(context, "IxlabexAgentPrefs", "DeviceId");
        if (devId1 == 0) {
            return;
        }
        // A non-zero vault DeviceId is never overwritten; the old copy is zeroed in both cases.
        if (Prefs.getInt(context, "VaultSharedPreferences", "DeviceId") == 0) {
            Prefs.putInt(context, "VaultSharedPreferences", "DeviceId", devId1);
        }
        Prefs.putInt(context, "IxlabexAgentPrefs", "DeviceId", 0);
    }

    // The start step under its other name: runs the upgrades
    public static void read(GatewayActivity that) {
        runUpgrades(that);
    }

    /**
     * Overwrites seven old JSON keys with an empty object or array. Each write has its own try, so
     * a failure on one key does not stop the rest.
     */
    private static void resetLegacyJsonPrefs() {

        try {
            Prefs.putJson(AppGlobals.getContext(), "IxlabexAgentPrefs", "advancedNetworkStats", new JSONObject());
        } catch (Exception ignored) { }
        try {
            Prefs.putJson(AppGlobals.getContext(), "IxlabexAgentPrefs", "receivedKeyedAppStates", new JSONArray());
        } catch (Exception ignored) { }
        try {
            Prefs.putJson(AppGlobals.getContext(), "IxlabexAgentPrefs", "savedSecurityLogs", new JSONArray());
        } catch (Exception ignored) { }
        try {
            Prefs.putJson(AppGlobals.getContext(), "IxlabexAgentPrefs", "savedTemperatures", new JSONObject());
        } catch (Exception ignored) { }
        try {
            Prefs.putJson(AppGlobals.getContext(), "IxlabexAgentPrefs", "savedMemUsage", new JSONArray());
        } catch (Exception ignored) { }
        try {
            Prefs.putJson(AppGlobals.getContext(), "IxlabexAgentPrefs", "geofenceEventsList", new JSONArray());
        } catch (Exception ignored) { }
        try {
            Prefs.putJson(AppGlobals.getContext(), "IxlabexAgentPrefs", "geofenceInstantList", new JSONArray());
        } catch (Exception ignored) { }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void runUpgrades(GatewayActivity that) {

        Intent launchInt = that.getIntent();
        // The flag is set only when the extra is present and true. Nothing here sets it back to
        // false; only launchNext does.
        if(launchInt.hasExtra("fromProvisioningWithLove") && launchInt.getBooleanExtra("fromProvisioningWithLove", false)) {
            that.openedFromProvisioning = true;
        }

        // The event is sent only when the stored installation status is 4 or higher.
        if(Prefs.getInt(that, "InstallationSharedPreferences", "InstallationStatus") >= 4) {
            new AgentEvent(0,
                    TAG,
                    R.MediaSessionCompat$ResultReceiverWrapper(),
                    AgentUtils.getConfiguration().identifier)
                    .send(null, null, -1, 2, true);
        }

        // run upgrades if needed
        final int appVersionCode = 3962;
        // Each constant is a version threshold. A step runs when the previously stored version is
        // below its threshold, or at or below it for the vendor merge. Example: a stored 3900 runs
        // app unhiding (3922), the JSON resets (3943) and the CRC flag (3962), and skips the
        // merge, SDK removal and power-control clean-up.
        final int VER_VENDOR_MERGE = 3548;
        final int VER_SDK_REMOVE = 3804;
        final int VER_SDK_POWER_CONTROL_CLEAN = 3832;
        final int VER_SDK_UNHIDE_APPS = 3922;
        final int VER_JSON_RESETS = 3943;
        final int VER_OVERRIDE_DATETIME_CSHL = 3962;

        int lastCode = Prefs.getInt(that, "IxlabexAgentPrefs", "lastAppVersion");
        // When no positive version is stored, the current code is recorded and no upgrade step
        // runs, so a first run skips every migration.
        if(lastCode <= 0) {
            Prefs.putInt(that, "IxlabexAgentPrefs", "lastAppVersion", appVersionCode);
        }
        else if (appVersionCode > lastCode) {
            //Run upgrades
            if(lastCode <= VER_VENDOR_MERGE) {
                // Uses <= so a device last seen at exactly 3548 still gets the merge.
                mergePrefs();
            }

            if(lastCode < VER_SDK_REMOVE) {
                // The removal setting is given an intent built by the device admin receiver and
                // applied with the application context.
                Intent intent = IxlabexAgentDeviceAdminReceiver.createIntent();
                KioskSetting remover = new RemoveSdkSetting();
                remover.setIntent(intent);
                remover.apply(AppGlobals.getContext());
            }

            if(lastCode < VER_SDK_POWER_CONTROL_CLEAN) {
                SDKSystemHelper.I.clearPowerControlTask();
            }

            if(lastCode < VER_SDK_UNHIDE_APPS) {
                Context context = AppGlobals.getContext();
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // MATCH_UNINSTALLED_PACKAGES also returns packages that are kept but uninstalled,
                // which is how apps hidden through the device policy manager appear in this list.
                List<ResolveInfo> applications = context.getPackageManager().queryIntentActivities(mainIntent, PackageManager.MATCH_UNINSTALLED_PACKAGES);

                DevicePolicyManager mDevicePolicyManager = AppGlobals.getDevicePolicyManager();
                ComponentName mAdminName = AppGlobals.getAdminComponent();

                for(ResolveInfo app : applications) {
                    try {
                        // Each launcher app found is unhidden in its own try, so one failing
                        // package does not stop the loop.
                        mDevicePolicyManager.setApplicationHidden(mAdminName, app.activityInfo.packageName, false);
                    } catch (Exception ignored) { }
                }
            }

            if(lastCode < VER_JSON_RESETS) {
                resetLegacyJsonPrefs();
            }

            // Unlike the other steps, this one has no threshold and runs on every upgrade; an
            // empty JSONObject is the fallback when no action is stored.
            JSONObject current = ActionStore.getAction("CheckDateTimeAction", new JSONObject());
            ApplicatedActionReceiver.applyAction(AppGlobals.getContext(), current);



            if(lastCode < VER_OVERRIDE_DATETIME_CSHL) {
                Prefs.putBoolean(that, "IxlabexAgentPrefs", "hasToOverrideCRC", true);
            }

            // Written last, so if an earlier step throws, the old version stays stored and the
            // same upgrade steps run again on the next call.
            Prefs.putInt(that, "IxlabexAgentPrefs", "lastAppVersion", appVersionCode);
        }
    }

    public static void launchNext(GatewayActivity that) {
        Class launchActivity;

        // Without the provisioning flag, the target class comes from AgentUtils; with it,
        // PostProvisioningActivity is opened.
        if(!that.openedFromProvisioning){
            launchActivity = AgentUtils.getLaunchActivityClass();
        }
        else {
            launchActivity = PostProvisioningActivity.class;
        }

        Intent homeInt = new Intent(that, launchActivity);
        if(that.getIntent().getExtras() != null) {
            // All launch extras are passed on, including the provisioning extra when it was
            // present.
            homeInt.putExtras(that.getIntent().getExtras());

            Set<String> strs = that.getIntent().getExtras().keySet();
            for (String str : strs) {
            }
        }
        if(that.openedFromProvisioning) {
            // Clearing the flag makes a later call on this instance go to the normal launch
            // activity; the extra is put on explicitly even if it was already copied.
            that.openedFromProvisioning = false;
            homeInt.putExtra("fromProvisioningWithLove", true);
        }
        that.startActivity(homeInt);

        // The registration service is started only on Android O or later and only when it is not
        // already running. Any exception is printed and dropped, after the next activity has
        // already been started.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            try {
                if (!ServiceUtils.isServiceRunning(AppGlobals.getContext(), OreoRegisterService.class)) {
                    that.startService(new Intent(that, OreoRegisterService.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
