/*
 * Handles device-admin callbacks and several extra system broadcasts for a device management
 * agent. It turns each one into stored preferences, DevicePolicyManager calls, notifications, or
 * broadcasts to CommandReceiver, PayloadApplicationReceiver and ApplicatedActionReceiver.
 * Provisioning runs through onProfileProvisioningComplete: it reads the admin extras bundle,
 * stores its values, calls applyProvisioning and then starts a setup activity. Password change,
 * success and requirement events all end in applyPasswordPolicy, which pushes the policy kept in
 * the "getPayloadPref" preferences and reports compliance. Security and network log callbacks
 * append entries to their own preference stores, while user lifecycle callbacks track the one user
 * being created and send a full update through KioskSettingsProvider.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.ConnectEvent;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.app.admin.DnsEvent;
import android.app.admin.NetworkEvent;
import android.app.admin.SecurityLog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.activity.LauncherActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import core.AdminHelper;
import core.AgentCallbacks;
import core.AgentInfo;
import core.AgentStateHelper;
import core.CommandReceiver;
import core.CopeSetupActivity;
import core.CosuAppFilter;
import core.DeviceAdminDisabledActivity;
import core.DeviceEventHelper;
import core.DeviceUtils;
import core.FullyManagedActivity;
import core.InstalledAppsStore;
import core.KioskHomeActivity;
import core.KioskSettingsProvider;
import o.LocationSnapshotSender;
import core.LockScreenPolicy;
import core.LogUploadTask;
import core.PrefsHelper;
import core.ServerRequest;
import core.ServiceStateHolder;
import core.SettingsTask;
import core.TimaKeystoreHelper;
import core.TimestampFormatter;
import core.VendorIdProvider;

import agent.ActionStore;
import agent.AgentApp;
import agent.ResultCodes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the admin component for every DevicePolicyManager call here. The AgentCallbacks methods
 * near the end have empty bodies, so implementing that interface adds no behaviour.
 */
public class IxlabexAgentDeviceAdminReceiver extends DeviceAdminReceiver implements AgentCallbacks {

    /**
     * Sent as the "caller" extra on the broadcasts this class sends to CommandReceiver and
     * ApplicatedActionReceiver.
     */
    public static String TAG = "IxlabexAgentDeviceAdminReceiver";

    /**
     * Holds tag names, not SecurityLog integer constants. uploadSecurityLogs compares it with the
     * name chosen by its switch, and only before Android P when the stored level is above 1.
     */
    private static final ArrayList<String> ignoredTags = new ArrayList<String>(Arrays.asList("TAG_APP_PROCESS_START","TAG_SYNC_SEND_FILE"));

    /**
     * Built from the application context, so every caller gets an equal ComponentName whatever
     * Context it passes. DevicePolicyManager matches admins by this package and class pair.
     */
    public static ComponentName getComponentName(Context context) {
        return new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class);
    }

    // Marks provisioning as complete, as onProfileProvisioningComplete does
    public static void markProvisioned(Context context) {
        // Writes the same preference key that onProfileProvisioningComplete sets first, so a flow
        // that skips that callback can still mark the agent provisioned.
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "IsProvisioned", true);
    }

    // Asks the user to activate the agent as device admin, with the reason shown in the system dialog
    public static void requestAdmin(android.app.Activity activity, String explanation) {
        // Only opens the system confirmation screen. If the user accepts, the result arrives later
        // through onEnabled, not through this method.
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getComponentName(activity));
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explanation);
        activity.startActivity(intent);
    }

    // The intent for a setting the agent applies itself: it carries no actionId, so nothing is reported
    public static Intent createIntent() {
        return new Intent();
    }

    /**
     * Runs the post-provisioning steps in a fixed order: store the source, apply the lock screen
     * policy, set up the profile-owner name, enable security logging and disabled system apps for
     * a device owner, set affiliation ids, then the pre-O user-switch flag. Each step checks the
     * agent's role itself. On a device where the agent is neither profile nor device owner, only
     * the source is stored and LockScreenPolicy applied.
     */
    public static void applyProvisioning(Context applicationContext, String provisioningSource) {
        // Applies the provisioning steps and policies for the admin.

        PrefsHelper.putString(applicationContext, "IxlabexAgentPrefs", "provisioningSource", provisioningSource);

        DevicePolicyManager mDpm = (DevicePolicyManager) applicationContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName mAdminReceiver = new ComponentName(applicationContext.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class);

        // Applied before any role check, so it runs for profile owners, device owners and plain
        // admins alike.
        LockScreenPolicy lockScreenPolicy = new LockScreenPolicy( applicationContext, getComponentName( applicationContext ));
        lockScreenPolicy.apply();

        // if we are profile owner, we set ourselves a name, and we enable ourselves
        if(((DevicePolicyManager) applicationContext.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(applicationContext.getPackageName())) {
            // Only a profile owner can name its profile and mark it enabled. Marking it enabled
            // tells the system the managed profile is ready for use.
            mDpm.setProfileName(mAdminReceiver, "Example Device Manager");
            mDpm.setProfileEnabled(mAdminReceiver);
        }

        // as device owner: enable security logging and re-enable the disabled system apps
        if( DeviceUtils.isDeviceOwner( applicationContext ) ){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                // Turning security logging on makes the system later call onSecurityLogsAvailable,
                // which passes the batch to uploadSecurityLogs.
                mDpm.setSecurityLoggingEnabled(mAdminReceiver, true);

                DevicePolicyManager dpm = (DevicePolicyManager) applicationContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName admin = new ComponentName(applicationContext, IxlabexAgentDeviceAdminReceiver.class);
                PackageManager pm = applicationContext.getPackageManager();

                List appsToBeUnHidden = new ArrayList();

                // GET_UNINSTALLED_PACKAGES also lists packages that the plain query at 146 leaves
                // out. The sort by display name only changes the order of the enableSystemApp
                // calls.
                List<ApplicationInfo> applications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
                Collections.sort(applications, new ApplicationInfo.DisplayNameComparator(pm));

                // The packages returned here form the "already visible" set. Any package in the
                // wider list but not in this set is a candidate for re-enabling.
                List<ApplicationInfo> enabledApps = pm.getInstalledApplications(0);
                Set<String> enabledPackageNameSet = new HashSet<>();
                for( ApplicationInfo enabledApp : enabledApps ) {
                    enabledPackageNameSet.add(enabledApp.packageName);
                }

                // Keeps only system packages from the difference between the two lists. For
                // example, a system package returned only by the wider query is passed to
                // enableSystemApp, while a user-installed one in the same state is left alone.
                for (ApplicationInfo application : applications) {
                    if (!enabledPackageNameSet.contains(application.packageName)) {
                        if ((application.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ) {
                            appsToBeUnHidden.add(application.packageName);
                        }
                    }
                }

                for(String appToBeUnHidden : (List<String>)appsToBeUnHidden ){
                    dpm.enableSystemApp(admin, appToBeUnHidden);
                }
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if(DeviceUtils.isDeviceOwner(applicationContext)) {
                DevicePolicyManager mDpm2 = (DevicePolicyManager) applicationContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName mAdminReceiver2 = new ComponentName(applicationContext.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class);
                try {
                        // A random UUID is set only when the device owner has no affiliation ids
                        // yet, so an existing id is never replaced. Both failures are printed and
                        // ignored, so provisioning continues.
                        Set<String> affiliations = mDpm2.getAffiliationIds(mAdminReceiver2);
                        if( affiliations.isEmpty() ){
                            Set<String> affiliationIds = new HashSet<>();
                            affiliationIds.add(UUID.randomUUID().toString());
                         try {
                             mDpm2.setAffiliationIds(mAdminReceiver2, affiliationIds );
                         } catch ( Exception e ){
                             e.printStackTrace();
                         }
                          }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if(DeviceUtils.isDeviceOwner(applicationContext)){
                // Before Android O a device owner stores isUserSwitchForbidden as false in the
                // payload preferences. From O on, this method leaves that key untouched.
                PrefsHelper.putBoolean(applicationContext, "getPayloadPref", "isUserSwitchForbidden",false);
            }
        }

    }

    /**
     * Stores the provisioned flag and the current time before looking at the action, so both are
     * written for any intent delivered here. Only PROFILE_PROVISIONING_COMPLETE reads the extras
     * bundle. eseguire becomes true when the bundle has profile_extra_data, or on O+ has
     * isCopeWorkProfile. It then chooses between the COPE and fully managed setup activities.
     * Otherwise, below Q, KioskHomeActivity is started.
     */
    @Override
    public void onProfileProvisioningComplete(Context context, Intent intent) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "IsProvisioned", true);
        PrefsHelper.putObject(context, "IxlabexAgentPrefs", "provisionIntentTime", System.currentTimeMillis());

        String provisioningAction =  intent.getAction() ;
        if(provisioningAction.equalsIgnoreCase("android.app.action.PROFILE_PROVISIONING_COMPLETE") ){

            // The admin extras bundle carries the data passed on by the provisioning side.

            boolean eseguire = false;
            // Null when provisioning passed no admin extras. In that case all bundle handling is
            // skipped, lock_if_not_enrolled is not written, applyProvisioning still runs and
            // eseguire stays false.
            PersistableBundle pb = intent.getParcelableExtra(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE);

            boolean isCope = false;
            int lockIfNotEnrolled = 0;

            if ( pb != null ){
                if (pb.containsKey("profile_extra_data")) {
                    eseguire = true;

                    try{
                        // A malformed JSON string is printed and skipped, but eseguire is already
                        // true. So the setup activity is still started without the remote
                        // configuration.
                        String configuration = pb.getString("profile_extra_data");
                        JSONObject config = new JSONObject(configuration);
                        applyRemoteConfig( context, config );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Needs O+ because setAffiliationIds exists from API 26. Below O the key is
                // ignored and isCope stays false.
                if(pb.containsKey("isCopeWorkProfile") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    eseguire = true;
                    isCope = pb.getBoolean("isCopeWorkProfile")   ;
                    if(isCope){
                        String affiliationId = pb.getString("AFFILIATION_ID_KEY");

                        DevicePolicyManager dpm = AdminHelper.devicePolicyManager();
                        ComponentName adminComponent = AdminHelper.adminComponent();
                        Set<String> affiliations;

                        try {
                            // The bundle's AFFILIATION_ID_KEY becomes the only affiliation id. Any
                            // exception from building the set or calling setAffiliationIds is
                            // printed and the flow continues.
                            affiliations = Collections.singleton(affiliationId);
                            dpm.setAffiliationIds(adminComponent, affiliations);
                        } catch(Exception e){ e.printStackTrace(); }
                    }
                }

                if( pb.containsKey("ixlabex_activationCode") ) {
                    // This activation code can be overwritten later in the COPE branch, which
                    // stores ixlabexCode under the same preference key.
                    PrefsHelper.putString(context, "SafeSharedPreferences", "ixlabex_activationCode", pb.getString("ixlabex_activationCode", null));
                }
                if (pb.containsKey("is_setup_wizard")) {
                    // account_name is read only when is_setup_wizard is present in the bundle. A
                    // null account leaves launch_auth_account as it was.
                    String accountToImport = pb.getString("account_name", null);
                    if (accountToImport != null) {
                        PrefsHelper.putString(context, "IxlabexAgentPrefs", "launch_auth_account", accountToImport);
                    }
                }
                // Encodes three states: 0 when the key is absent or the device is below M, 1 when
                // the value is false, and 2 when it is true. getBoolean defaults to true, so a key
                // holding a non-boolean value gives 2. The result is written at 258 whenever the
                // bundle exists.
                if (pb.containsKey("lock_if_not_enrolled") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (pb.getBoolean("lock_if_not_enrolled", true)) {
                        lockIfNotEnrolled = 2;
                    } else {
                        lockIfNotEnrolled = 1;
                    }
                }
                PrefsHelper.putInt(context, "IxlabexAgentPrefs", "lock_if_not_enrolled", lockIfNotEnrolled);
            }
            // Runs after the bundle values are stored and whatever the bundle held.
            // applyProvisioning records "onProfileProvisioningComplete" as the provisioning
            // source.
            applyProvisioning(context, "onProfileProvisioningComplete");
            if( eseguire ) {
                if (isCope) {
                    // pb cannot be null here, because isCope only becomes true inside the null
                    // check. Each optional key below is copied only when present. Its failures are
                    // swallowed so the remaining keys and the activity start still run.
                    PrefsHelper.markFlag(                   AdminHelper.appContext(), "CopeSharedPreferences", "IsCope");
                   if( pb.containsKey("parentDeviceId")){
                       try{
                           // getInt returns 0 for a key holding a non-int value, and that 0 is
                           // stored. onEnabled instead skips its -1 default.
                           int parentDeviceId = pb.getInt("parentDeviceId");
                           PrefsHelper.putInt(AdminHelper.appContext(), "CopeSharedPreferences", "parentDeviceId", parentDeviceId);
                       }catch( Exception e ) { }
                   }

                    if( pb.containsKey("ixlabexCode")){
                        try{
                            String ixlabexCode = pb.getString("ixlabexCode");
                            PrefsHelper.putString( AdminHelper.appContext(), "SafeSharedPreferences", "ixlabex_activationCode", ixlabexCode );
                        }catch( Exception e ) { }
                    }
                    if( pb.containsKey("serialNumber")){
                        try{
                            String serialNumber = pb.getString("serialNumber");
                            PrefsHelper.putString( AdminHelper.appContext(), "IxlabexAgentPrefs", "lastSerialNumber", serialNumber );
                        }catch( Exception e ) { }
                    }
                    if( pb.containsKey("newUserName")){
                        try{
                            String newUserName = pb.getString("newUserName");
                            PrefsHelper.putString( AdminHelper.appContext(), "IxlabexAgentPrefs", "deviceName", newUserName );
                        }catch( Exception e ){}
                    }

                    // FLAG_ACTIVITY_NEW_TASK is required because a BroadcastReceiver context has
                    // no activity task to start into.
                    Intent intent2 = new Intent(context, CopeSetupActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else {
                    // The non-COPE branch marks the fully managed personal profile, hides the
                    // agent's own package with setApplicationHidden, then starts
                    // FullyManagedActivity. A failure to hide is printed and the activity still
                    // starts.
                    PrefsHelper.markFlag( AdminHelper.appContext(), "CopeSharedPreferences", "IsFullyManagedPersonalProfile");

                    try {
                        DevicePolicyManager dpm = AdminHelper.devicePolicyManager();
                        ComponentName adminComponent = AdminHelper.adminComponent();
                        dpm.setApplicationHidden(adminComponent, context.getPackageName(), true);
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent2 = new Intent(context, FullyManagedActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }

            } else {
                // Below Android Q, a provisioning result without the recognised extras sends the
                // user to KioskHomeActivity. From Q on, this path starts nothing. The source
                // written here is the same value applyProvisioning already stored.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    PrefsHelper.putString(context, "IxlabexAgentPrefs", "provisioningSource", "onProfileProvisioningComplete");
                    Intent intent2 = new Intent(context, KioskHomeActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            }
        }

    }

    /**
     * Handles extra broadcast actions first. Every action, handled or not, then reaches
     * super.onReceive at the end, which dispatches the standard admin callbacks such as onEnabled
     * and onDisabled.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        switch (action) {

            // Only a profile or device owner asks CommandReceiver for updateInfosCommand. A plain
            // admin ignores account removal.
            case "android.accounts.action.ACCOUNT_REMOVED": {
                if (((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName()) || DeviceUtils.isDeviceOwner(context)) {
                    Intent intent2 = new Intent(context, CommandReceiver.class);
                    intent2.putExtra("COMMAND", "updateInfosCommand");
                    intent2.putExtra("caller", TAG);
                    context.sendBroadcast(intent2);
                }
            }
            break;

            // the boot actions fall through on purpose
            case "android.intent.action.QUICKBOOT_POWERON":
                // Because the cases fall through, QUICKBOOT_POWERON resets agent state three
                // times, LOCKED_BOOT_COMPLETED twice and BOOT_COMPLETED once.
                AgentStateHelper.resetState();
            case Intent.ACTION_LOCKED_BOOT_COMPLETED:
                AgentStateHelper.resetState();
            case Intent.ACTION_BOOT_COMPLETED:
                AgentStateHelper.resetState();
                break;

            case "android.location.PROVIDERS_CHANGED":
            {
                // Location provider changes trigger a refresh only when the device is enabled for
                // the agent.
                if(AdminHelper.isDeviceEnabled( context )){
                    DeviceUtils.handleRefresh( AdminHelper.appContext());
                }
            }
            break;

            case "eu.ixlabex.mdmagent.PASSWORD_DEVICE_REQUIREMENTS_CHANGED":
            {
                // This local int named UUID hides the java.util.UUID import inside this block. The
                // default -1 tells applyPasswordPolicy that no payload is waiting to be finished.
                // Mode 0 targets the device (parent) password.
                int UUID = intent.getIntExtra("UUID", -1);
                applyPasswordPolicy( context, 0, UUID, false);
            }
            break;

            case DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED:
            {

                // All four preference files are cleared before the two explicit values are
                // written. Reversing the order would erase IsEnrolled and InstallationStatus
                // again. super.onReceive then also runs onDisabled, which sends
                // updateInfosCommand.
                PrefsHelper.clearPrefs(context, "IxlabexAgentPrefs");
                PrefsHelper.clearPrefs(context, "InstallationSharedPreferences");
                PrefsHelper.clearPrefs(context, "getPayloadPref");
                PrefsHelper.clearPrefs(context, "errorPref");

                PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "IsEnrolled", false);
                PrefsHelper.putInt(context, "InstallationSharedPreferences", "InstallationStatus", 0);

                Intent myIntent = new Intent(context, DeviceAdminDisabledActivity.class );
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(myIntent);

            }
            break;

            case "android.app.action.MANAGED_PROFILE_PROVISIONED":
            {
                PackageManager manager = context.getPackageManager();
                // Disables the whole agent package by its hard-coded name for the calling user.
                // onPasswordFailed re-enables it when one attempt is left before the wipe, and
                // onPasswordSucceeded disables it again.
                manager.setApplicationEnabledSetting("eu.ixlabex.mdmagentoem", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
            }
            break;

            case "eu.ixlabex.mdmagent.PASSWORD_PROFILE_REQUIREMENTS_CHANGED":
            {
                int UUID = intent.getIntExtra("UUID", -1);
                // Same as the device requirement case, but mode 1 targets the work profile
                // password.
                applyPasswordPolicy( context, 1, UUID, false);
            }
            break;

            case Intent.ACTION_PACKAGE_ADDED:
            {
                // The package name is the intent data with the "package:" prefix removed, for
                // example "package:com.example.app" becomes "com.example.app". If that name
                // appears in InstalledAppsStore's JSON array, masked is set and nothing further
                // happens. Otherwise the app record is updated and, for owners only, the allowed
                // apps, just-installed list and kiosk lock are refreshed.
                if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                    if(AgentStateHelper.isAgentActive( context )) {
                        boolean masked = false;
                        String managedPackage = intent.getData().toString().replace("package:", "");
                        JSONArray due = InstalledAppsStore.getJsonArray();
                        try {
                            // Linear scan over the stored array. The first exact match sets masked
                            // and stops the search.
                            for (int i = 0; i < due.length(); i++) {
                                String managedPack = due.getString(i);
                                if (managedPackage.equals(managedPack)) {
                                    masked = true;
                                    break;
                                }
                            }
                            if (!masked) {
                                InstalledAppsStore.updateAppRecord(managedPackage, true);

                                // A plain admin updates the app record but sends no commands. The
                                // "chimichiama" extra carries TAG, the same as "caller".
                                if (DeviceUtils.isDeviceOwner(context) || ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {

                                    Intent intent2 = new Intent(context, CommandReceiver.class);
                                    intent2.putExtra("COMMAND", "allowedAppsCommand");
                                    intent2.putExtra("caller", TAG);
                                    intent2.putExtra("chimichiama", TAG);
                                    context.sendBroadcast(intent2);

                                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
                                        if( DeviceUtils.isDeviceOwner(context) || ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName()) ) {

                                            // When installs are kept locally, the package is added
                                            // to the stored list without duplicates. Otherwise it
                                            // is added, the whole list is sent, and an empty list
                                            // is stored. For example, with ["a"] stored and "b"
                                            // installed, ["a","b"] is sent and [] is saved.
                                            if( AgentStateHelper.shouldStoreInstalledAppsLocally() ) {
                                                ArrayList<String> JustInstalledApps = PrefsHelper.getStringList(context, "IxlabexAgentPrefs", "JustInstalledAppsList");
                                                if ( JustInstalledApps == null) {
                                                    JustInstalledApps = new ArrayList<String>();
                                                }
                                                if (!JustInstalledApps.contains(managedPackage)) {
                                                    JustInstalledApps.add(managedPackage);
                                                }
                                                PrefsHelper.putObject(context, "IxlabexAgentPrefs", "JustInstalledAppsList", JustInstalledApps);
                                            }else{ // send the list now and clear the stored one
                                                ArrayList<String> JustInstalledApps = PrefsHelper.getStringList(context, "IxlabexAgentPrefs", "JustInstalledAppsList");
                                                if (JustInstalledApps == null) {
                                                    JustInstalledApps = new ArrayList<String>();
                                                }
                                                if (!JustInstalledApps.contains(managedPackage)) {
                                                    JustInstalledApps.add(managedPackage);
                                                }

                                                LocationSnapshotSender.sendJustInstalledApps(context, JustInstalledApps);
                                                PrefsHelper.putObject(context, "IxlabexAgentPrefs", "JustInstalledAppsList", new ArrayList<String>());
                                            }
                                        }
                                    }

                                    // Kiosk mode: resend the app lock command when an allowed app is installed.
                                    if(DeviceUtils.isDeviceOwner(context) || DeviceUtils.isCosuActive(context)){
                                        // Applies to a device owner or an active COSU mode. The
                                        // appLockCommand carries the stored CosuAppPrefs array as
                                        // a JSON string, or null when none is stored, together
                                        // with the stored unlock password.
                                        if( CosuAppFilter.isCosuAllowedApp(managedPackage ) ){
                                            Intent intent3 = new Intent(context, CommandReceiver.class);

                                            JSONArray kioskModeAppsPref = PrefsHelper.getJsonArray(AdminHelper.appContext(), "getPayloadPref", "CosuAppPrefs");
                                            String kioskModeApps = null;
                                            if( kioskModeAppsPref != null ) {
                                                kioskModeApps = kioskModeAppsPref.toString();
                                            }
                                            intent3.putExtra("identifiers", kioskModeApps );
                                            intent3.putExtra("forceUnlockPassword", PrefsHelper.getString(context, "getPayloadPref", "CosuPasswordUnlockPref"));
                                            intent3.putExtra("COMMAND", "appLockCommand");
                                            intent3.putExtra("caller", TAG);
                                            context.sendBroadcast(intent3);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;

            case Intent.ACTION_PACKAGE_FULLY_REMOVED:
            {
                 // Removal updates the record to false without the masked-list check used on
                 // install. It is skipped when the agent is not active.
                 if(AgentStateHelper.isAgentActive( context )){
                        InstalledAppsStore.updateAppRecord(intent.getData().toString().replace("package:", ""), false);
                }
            }
            break;

            case Intent.ACTION_USER_BACKGROUND:
            {
                // Below Android M the legacy background handler is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    DeviceEventHelper.onUserBackgroundLegacy(context);
                } else {
                    DeviceEventHelper.onUserBackground(context);
                }
            }
            break;
        }

        super.onReceive(context, intent);
    }



    /**
     * Records that the admin is enabled. On O+, an AFFILIATION_ID_KEY extra replaces the
     * affiliation ids with that single id, and a "#MULTIUSER" data pack sets the agent up as a
     * secondary user. The TIMA keystore is initialised on every enable, on any version.
     */
    @Override
    public void onEnabled(Context context, Intent intent) {
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "isEnabled", true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String affiliationId = intent.getStringExtra("AFFILIATION_ID_KEY");

            if (affiliationId != null) {
                DevicePolicyManager mDpm = getManager(context);
                ComponentName mAdminReceiver = getWho(context);
                String[] persistentIds = new String[]{affiliationId};
                Set<String> ids = new HashSet<String>();
                ids.addAll(Arrays.asList(persistentIds));

                // setAffiliationIds replaces the whole set, so any earlier id is dropped.
                mDpm.setAffiliationIds(mAdminReceiver, ids);

                DeviceUtils.isDeviceOwner(context);
            }

            String userDataPack = intent.getStringExtra("newUserDataPack");

            // The comparison ignores case, so "#multiuser" also selects the secondary-user setup.
            if ( (userDataPack != null) && (userDataPack.equalsIgnoreCase("#MULTIUSER"))  ) {
                PrefsHelper.markFlag(AdminHelper.appContext(), "CopeSharedPreferences", "IsSecondaryUser");

                if( intent.hasExtra("parentDeviceId")){
                    try{
                        // getIntExtra's -1 default is never stored, so a missing or invalid value
                        // leaves any earlier parentDeviceId in place.
                        int parentDeviceId = intent.getIntExtra("parentDeviceId",-1);
                        if(parentDeviceId != -1) {
                            PrefsHelper.putInt(AdminHelper.appContext(), "CopeSharedPreferences", "parentDeviceId", parentDeviceId);
                        }
                    }catch( Exception e ) { }
                }

                if( intent.hasExtra("ixlabexCode")){
                    try{
                        String ixlabexCode = intent.getStringExtra("ixlabexCode");
                        PrefsHelper.putString( AdminHelper.appContext(), "SafeSharedPreferences", "ixlabex_activationCode", ixlabexCode );
                    }catch( Exception e ) { }
                }
                if( intent.hasExtra("newUserName")){
                    try{
                        String newUserName = intent.getStringExtra("newUserName");
                        PrefsHelper.putString( AdminHelper.appContext(), "IxlabexAgentPrefs", "deviceName",  newUserName );
                    }catch( Exception e ) { }
                }
                if( intent.hasExtra("serialNumber")){
                    try{
                        String serialNumber = intent.getStringExtra("serialNumber");
                        PrefsHelper.putString( AdminHelper.appContext(), "IxlabexAgentPrefs", "lastSerialNumber", serialNumber );
                    }catch( Exception e ) { }
                }

                Context appContext = AdminHelper.appContext();

                // Re-enables LauncherActivity. DONT_KILL_APP keeps the current process alive, so
                // this receiver can go on to start CopeSetupActivity.
                ComponentName enabledComponent = new ComponentName(appContext, LauncherActivity.class);

                appContext.getPackageManager().setComponentEnabledSetting(enabledComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                ServiceStateHolder.instance.save();

                Intent intent2 = new Intent(context, CopeSetupActivity.class);
                // The MUwhereFrom extra marks this start with "CADAR". The provisioning start of
                // the same activity carries no such extra.
                intent2.putExtra("MUwhereFrom", "CADAR");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);


            }

        }

        // Runs for every enable event, whatever the version or extras.
        TimaKeystoreHelper.initTimaKeystore(AdminHelper.appContext());
     }


    /**
     * The deprecated overload passes the current user, so the user check in the newer overload
     * always passes.
     */
    @Deprecated
    @Override
    public void onPasswordExpiring(Context context, Intent intent) {
        onPasswordExpiring(context, intent, android.os.Process.myUserHandle());
    }

    @Override
    public void onPasswordExpiring(Context context, Intent intent, UserHandle user) {
        // Events for another user are ignored.
        if (!android.os.Process.myUserHandle().equals(user)) {
            return;
        }
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        long time = 0;
        long expr = 0;

        time = System.currentTimeMillis();
        // getPasswordExpiration returns 0 when no expiration is set. expired needs a non-zero
        // value at or before now. For example, expr 900 with time 1000 gives expired, while expr 0
        // never does. One of two message resources is chosen accordingly and formatted with the
        // app name.
        expr = dpm.getPasswordExpiration(new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class));

        boolean expired = (time >= expr) && (expr != 0);
        String notify = context.getString(2131689712);
        String message = context.getString(expired ? 2131689711 : 2131689710);

        String appName = AgentInfo.Agent.appName;
        DeviceUtils.showNotification(context,notify,String.format( message,appName) , 2,2131492865);
    }

    @Deprecated
    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        onPasswordFailed(context, intent, android.os.Process.myUserHandle());
    }

    /**
     * Ignores other users and an inactive agent. It counts failures from the system, adds this
     * failure's time to the log file, possibly re-enables the package one attempt before the wipe,
     * and posts a notification listing every stored failure time.
     */
    @Override
    public void onPasswordFailed(Context context, Intent intent, UserHandle user) {

        if (!android.os.Process.myUserHandle().equals(user)){
            return;
        }

        if(!AgentStateHelper.isAgentActive( context )){
            return;
        }


        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&  ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {
            // For a profile owner on N+, the parent instance is used, so the attempt count and the
            // wipe limit come from the device lock rather than the profile.
            devicePolicyManager = devicePolicyManager.getParentProfileInstance(new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class));
        }
        int numFailedAttempts = devicePolicyManager.getCurrentFailedPasswordAttempts();
        // A value of 0 means no wipe limit. The message branches below test for it separately.
        int maxAttempts = devicePolicyManager.getMaximumFailedPasswordsForWipe(new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class));
        String message = context.getResources().getQuantityString(2131558401, numFailedAttempts, numFailedAttempts);

        // Add the current time to the stored timestamps, newest first.
        ArrayList<Date> timestamps = readFailedPasswordTimestamps(context);
        // The timestamps are loaded from the file that onPasswordSucceeded deletes, so the list
        // only holds failures since the last success.
        Date now = new Date();

        timestamps.add(now);
        Collections.sort(timestamps, Collections.<Date>reverseOrder());

        DevicePolicyManager devicePolicyManagerComplete = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            boolean  isProfileOwner = devicePolicyManagerComplete.isProfileOwnerApp(context.getPackageName());

        // The list size includes the failure just added. For example, with maxAttempts 5, the
        // fourth failure gives size 4, and a profile owner re-enables its package. The exact
        // equality means no other count triggers this.
        if (timestamps.size() == maxAttempts - 1 && isProfileOwner) {
            PackageManager manager = context.getPackageManager();
            // one attempt left before the wipe
            manager.setApplicationEnabledSetting("eu.ixlabex.mdmagentoem", PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        }

        try {
            // A write failure is ignored. The notification still lists the in-memory timestamps,
            // but the next read will not include this failure.
            saveFailedPasswordTimestamps(context, timestamps);
        } catch (IOException ex) {
        }

        String moreInfo;

        // With no wipe limit, both roles get the same fixed text. Otherwise the plural resource
        // depends on whether the agent is profile owner and on the number of attempts.
        if( isProfileOwner ) {
            if (maxAttempts == 0) {
                moreInfo = context.getString(2131689713);
            } else {
                moreInfo = context.getResources().getQuantityString(2131558402, maxAttempts, maxAttempts);
            }
        }else{
            if (maxAttempts == 0) {
                moreInfo = context.getString(2131689713);
            } else {
                moreInfo = context.getResources().getQuantityString(2131558400, maxAttempts, maxAttempts);
            }
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(2131492865);
        builder.setTicker(message);
        builder.setContentTitle(message);
        builder.setContentText(moreInfo);
        // Tapping the notification opens the system's set-new-password screen.
        builder.setContentIntent(PendingIntent.getActivity(context, -1, new Intent("android.app.action.SET_NEW_PASSWORD"), 0));

        // Show all the timestamps for each failed attempt from the list
        Notification.InboxStyle style = new Notification.InboxStyle();
        // One inbox line per stored failure, newest first because of the sort, formatted in the
        // default locale's date and time style.
        style.setBigContentTitle(message);
        DateFormat format = SimpleDateFormat.getDateTimeInstance();
        for (Date TheTime : timestamps) {
            style.addLine(format.format(TheTime));
        }
        builder.setStyle(style);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on a notification needs a channel, so the high-importance channel is created
            // once and reused by applyPasswordPolicy.
            if (!DeviceUtils.hasNotificationChannel(mNotificationManager, "ixlabex_channel_notification_HI")) {
                String channelName = String.format(context.getString(2131689556), AgentInfo.Agent.appName);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("ixlabex_channel_notification_HI", channelName, importance);
                mNotificationManager.createNotificationChannel(mChannel);
            }

           builder.setChannelId("ixlabex_channel_notification_HI");
        }

        // The fixed id 102 makes each failure replace the previous notification.
        mNotificationManager.notify(102, builder.build());
    }

    @Deprecated
    @Override
    public void onPasswordSucceeded(Context context, Intent intent) {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            onPasswordSucceeded(context, intent, android.os.Process.myUserHandle());
        }
        else{
            onPasswordSucceeded(context, intent, android.os.Process.myUserHandle());
        }
    }

    /**
     * Deletes the failure log for the current user, so performWipe's count starts again from zero.
     * If the package was explicitly enabled and the agent is profile owner, the package is
     * disabled again. A profile owner then re-applies both password policies (profile, then
     * device), a device owner only the device one, and any other admin neither.
     */
    @Override
    public void onPasswordSucceeded(Context context, Intent intent, UserHandle user) {

        // Drop the log of failed attempts.
        if (android.os.Process.myUserHandle().equals(user)){
            File dir = context.getDir("logs", Context.MODE_PRIVATE);
            File timestampsFile = new File(dir, "failed_pw_attempts_timestamps.log");
            timestampsFile.delete();
        }

        PackageManager manager = context.getPackageManager();
        // Only an explicit ENABLED state matches. A package still in its default state is left
        // alone.
        if (manager.getApplicationEnabledSetting("eu.ixlabex.mdmagentoem") == PackageManager.COMPONENT_ENABLED_STATE_ENABLED && ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName()) ) {
            manager.setApplicationEnabledSetting("eu.ixlabex.mdmagentoem", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }

        // Re-apply the password restrictions
        if( ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName()) ){
            // Passing -1 means no payload finish broadcast is sent after these calls.
            applyPasswordPolicy(context, 1,-1, false);
            applyPasswordPolicy(context, 0,-1, false);
        }else{
            if( DeviceUtils.isDeviceOwner( context ) ) {
                applyPasswordPolicy(context, 0,-1, false);
            }
        }
    }

    /**
     * From O on it delegates to the UserHandle overload. Earlier, an N+ profile owner re-applies
     * the device policy and then the profile policy, and any other admin only the device policy.
     */
    @Deprecated
    @Override
    public void onPasswordChanged(Context context, Intent intent) {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            onPasswordChanged(context, intent, android.os.Process.myUserHandle());
            return;
        }
        else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())){

                applyPasswordPolicy( context, 0, -1, false);
                applyPasswordPolicy( context, 1, -1, false);

                return;
            }else{
                DevicePolicyManager mDpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

                boolean fail = !mDpm.isActivePasswordSufficient();

                applyPasswordPolicy( context, 0,-1, false);
            }
        }
    }

    /**
     * UnsecuredStatus decides between a normal re-apply and a forced one. With force set,
     * applyPasswordPolicy treats the new password as not compliant whatever the system reports.
     */
    @Override
    public void onPasswordChanged(Context context, Intent intent, UserHandle user) {
        user = android.os.Process.myUserHandle();

        boolean passwordChange = PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "UnsecuredStatus");
        boolean allowUnifiedPassword = PrefsHelper.getBoolean(context, "getPayloadPref", "allowUnifiedPassword");

        int undoUUID = -1;

        if (!passwordChange) {
            DevicePolicyManager mDpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

            boolean isProfileOwnerApp = mDpm.isProfileOwnerApp(context.getPackageName());
            if (isProfileOwnerApp) {
                applyPasswordPolicy(context, 1, undoUUID, false);
                applyPasswordPolicy(context, 0, undoUUID, false);
            } else {
                applyPasswordPolicy( context, 0, undoUUID, false);
            }

        }else{
            DevicePolicyManager mDpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

            boolean isProfileOwnerApp = mDpm.isProfileOwnerApp(context.getPackageName());

            // unsecured status set: force the password to be treated as not compliant
            if( isProfileOwnerApp ) {
                // The first applyPasswordPolicy call clears UnsecuredStatus. The second call stays
                // forced only because force is passed explicitly.
                applyPasswordPolicy( context, 1, undoUUID, true);
            }

            applyPasswordPolicy( context, 0, undoUUID, true);
        }

    }

    // Wipes the device (N+) once the stored failed password attempts reach the policy's maximum.
    public static void performWipe(Context context) {
        // Counts the lines in the failure log, which onPasswordSucceeded deletes on success. For
        // example, with a limit of 10 and 10 stored failures, wipeData(0) runs. With a limit of 0
        // it never wipes.
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        int maxAttempts = dpm.getMaximumFailedPasswordsForWipe(new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class));
        if (maxAttempts > 0 && readFailedPasswordTimestamps(context).size() >= maxAttempts) {
            dpm.wipeData(0);
        }
    }

    // Reads the failed attempt timestamps from the log file, up to the first empty line.
    private static ArrayList<Date> readFailedPasswordTimestamps(Context context) {
        // A missing file gives an empty list. Reading stops at end of file or at the first empty
        // line. Each line must be a decimal millisecond count, as saveFailedPasswordTimestamps
        // writes it. Only IOException is caught here.
        File dir = context.getDir("logs", Context.MODE_PRIVATE);
        File timestampsFile = new File(dir, "failed_pw_attempts_timestamps.log");
        ArrayList<Date> result = new ArrayList<Date>();
        if (!timestampsFile.exists()) {
            return result;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(timestampsFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null && line.length() > 0) {
                result.add(new Date(Long.parseLong(line)));
            }
            reader.close();
        } catch (IOException ex) {
            // If any problem occurs, just ignore it.
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
        return result;
    }

    // Utility function to save to log file the attempts timestamps.
    private static void saveFailedPasswordTimestamps(Context context,
                                                     ArrayList<Date> timestamps) throws IOException {
        // FileOutputStream without append truncates the file, so the whole list is rewritten on
        // each call. It holds one millisecond value per line, in the order given, which
        // onPasswordFailed sorts newest first.
        File dir = context.getDir("logs", Context.MODE_PRIVATE);
        File timestampsFile = new File(dir, "failed_pw_attempts_timestamps.log");
        if (!timestampsFile.exists()) {
            timestampsFile.createNewFile();
        }
        FileOutputStream outputStream = new FileOutputStream(timestampsFile);
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
        for (Date timestamp: timestamps) {
            writer.write(Long.toString(timestamp.getTime()));
            writer.newLine();
        }
        writer.close();
    }

    // PWUuidRefer: 0 = device (parent) password, 1 = profile password
    private static void applyPasswordPolicy(Context context, int PWUuidRefer, Integer UUID, boolean force) {

        // Reads the policy values from "getPayloadPref". Below N, or when the agent is not profile
        // owner, it applies them directly and reports with notification 103, ignoring PWUuidRefer.
        // An N+ profile owner applies pwdQuality to the parent and profilePwdQuality to the
        // profile, and PWUuidRefer picks which side is notified: 103 for the device, 104 for the
        // profile. Any exception sends payloadFail. A UUID other than -1 is always finished at the
        // end.
        int pwdQuality = PrefsHelper.getInt(context, "getPayloadPref", "pwdQuality");
        int pwdLength = PrefsHelper.getInt(context, "getPayloadPref", "pwdLength");

        int profilePwdQuality = PrefsHelper.getInt(context, "getPayloadPref", "profilePwdQuality");
        boolean allowUnifiedPassword = PrefsHelper.getBoolean(context, "getPayloadPref", "allowUnifiedPassword");

        int minNumeric = PrefsHelper.getInt(context, "getPayloadPref", "minNumeric");
        int minNonLetters = PrefsHelper.getInt(context, "getPayloadPref", "minNonLetters");
        int minLetters = PrefsHelper.getInt(context, "getPayloadPref", "minLetters");
        int minLowerCase = PrefsHelper.getInt(context, "getPayloadPref", "minLowerCase");
        int minUpperCase = PrefsHelper.getInt(context, "getPayloadPref", "minUpperCase");
        int minSymbols = PrefsHelper.getInt(context, "getPayloadPref", "minSymbols");
        int PwdHistoryLength = PrefsHelper.getInt(context, "getPayloadPref", "pwdHistoryLength");

        try {

                // The test for which branch applies.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {
                    // Set new default password qualities using new values

                    DevicePolicyManager mDpm = (DevicePolicyManager) AdminHelper.appContext().getSystemService(Context.DEVICE_POLICY_SERVICE);

                    // Quality and minimum length are always set in this branch. The
                    // character-class minimums are set only for PASSWORD_QUALITY_COMPLEX.
                    ComponentName mAdminReceiver = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);

                    mDpm.setPasswordQuality(mAdminReceiver, pwdQuality);
                    mDpm.setPasswordMinimumLength(mAdminReceiver, pwdLength);

                    if( (pwdQuality > 0) && (pwdQuality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) ){
                        mDpm.setPasswordMinimumNumeric(mAdminReceiver, minNumeric);
                        mDpm.setPasswordMinimumNonLetter(mAdminReceiver,minNonLetters);
                        mDpm.setPasswordMinimumLetters(mAdminReceiver, minLetters);
                        mDpm.setPasswordMinimumLowerCase(mAdminReceiver,minLowerCase);
                        mDpm.setPasswordMinimumUpperCase(mAdminReceiver,minUpperCase);
                        mDpm.setPasswordMinimumSymbols(mAdminReceiver, minSymbols);
                    }

                    // Checked after the new limits are set, so the current password is measured
                    // against the policy just applied.
                    boolean sufficient_password = mDpm.isActivePasswordSufficient();

                    // the unsecured status flag is consumed here
                    boolean unsecuredStatus = PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "UnsecuredStatus");
                    // Read then cleared, so one stored flag forces only the next call. Later calls
                    // need force to stay non-compliant.
                    PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "UnsecuredStatus", false);
                    if( force || unsecuredStatus ) {
                        sufficient_password = false;
                    }

                    List<ComponentName> admins = mDpm.getActiveAdmins();
                    for (int i=0; i< admins.size(); i++)
                    {

                    }

                    Intent invokePwdChangeIntent = new Intent("android.app.action.SET_NEW_PASSWORD");
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Stores the inverse of compliance, for other code to read.
                    PrefsHelper.putBoolean(context, "getPayloadPref", "passwordNotCompliant", !sufficient_password);
                    if( !sufficient_password  ) {
                        // A non-compliant result posts an ongoing notification that opens the
                        // set-new-password screen and marks the store not compliant. Compliance
                        // cancels that notification instead.
                        Notification.Builder builder1 = new Notification.Builder(context)
                                .setOngoing(true)
                                .setSmallIcon(2131492865);

                        builder1.setTicker(context.getText(2131689574))
                                .setContentTitle(context.getText(2131689574))
                                .setContentText(context.getText(2131689714));

                        builder1.setContentIntent(PendingIntent.getActivity(context, -1,
                                invokePwdChangeIntent, 0));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (!DeviceUtils.hasNotificationChannel(mNotificationManager, "ixlabex_channel_notification_HI")) {
                                String channelName = String.format(context.getString(2131689556), AgentInfo.Agent.appName);
                                int importance = NotificationManager.IMPORTANCE_HIGH;
                                NotificationChannel mChannel = new NotificationChannel("ixlabex_channel_notification_HI", channelName, importance);
                                mNotificationManager.createNotificationChannel(mChannel);
                            }

                            builder1.setChannelId("ixlabex_channel_notification_HI");
                        }

                        mNotificationManager.notify(103, builder1.build());

                        InstalledAppsStore.setCompliant(false);
                    } else{
                        mNotificationManager.cancel(103);

                        // nextInt(Integer.MAX_VALUE) returns 0 to MAX_VALUE-1, so this id never
                        // equals the -1 "no payload" value. The same id links the type 2 payload
                        // start with the allowedAppsCommand below.
                        int UUIDDPM = new Random().nextInt(Integer.MAX_VALUE);

                        Intent intent1 = new Intent(AdminHelper.appContext(), PayloadApplicationReceiver.class);
                        intent1.setAction("startPayloadAction");
                        intent1.putExtra("payloadUuid", UUIDDPM);
                        intent1.putExtra("payloadType", 2);
                        context.sendBroadcast(intent1);

                        boolean inEmergencyMode = PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "emergency_mode_is_active");
                        if(!inEmergencyMode) {
                            // In emergency mode the payload is still started, but the allowed apps
                            // command is not sent.
                            Intent intent2 = new Intent(context, CommandReceiver.class);
                            intent2.putExtra("COMMAND", "allowedAppsCommand");
                            intent2.putExtra("UUID", UUIDDPM);
                            intent2.putExtra("caller", TAG);

                            context.sendBroadcast(intent2);
                        }

                    }


            }else{
                    DevicePolicyManager mDpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                    // In this branch mDpm sets the work profile's own policy, and parentInstance
                    // sets the device lock's policy.
                    DevicePolicyManager parentInstance = mDpm.getParentProfileInstance( new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class));

                    ComponentName mAdminReceiver = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);

                    // The parent's quality is always set. Length and the complexity minimums are
                    // set only when the quality is above 0. For example, pwdQuality 0 sets only
                    // the quality.
                    parentInstance.setPasswordQuality(mAdminReceiver, pwdQuality);

                    if(pwdQuality > 0){
                        parentInstance.setPasswordMinimumLength(mAdminReceiver, pwdLength);
                        if( (pwdQuality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) ){
                            parentInstance.setPasswordMinimumNumeric(mAdminReceiver, minNumeric);
                            parentInstance.setPasswordMinimumNonLetter(mAdminReceiver,minNonLetters);
                            parentInstance.setPasswordMinimumLetters(mAdminReceiver, minLetters);
                            parentInstance.setPasswordMinimumLowerCase(mAdminReceiver,minLowerCase);
                            parentInstance.setPasswordMinimumUpperCase(mAdminReceiver,minUpperCase);
                            parentInstance.setPasswordMinimumSymbols(mAdminReceiver, minSymbols);
                        }
                    }

                    // The profile uses its own quality but shares pwdLength and the same
                    // character-class minimums with the parent.
                    mDpm.setPasswordQuality(mAdminReceiver, profilePwdQuality);

                    if(profilePwdQuality > 0){
                        mDpm.setPasswordMinimumLength(mAdminReceiver, pwdLength);
                        if( (profilePwdQuality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) ){
                            mDpm.setPasswordMinimumNumeric(mAdminReceiver, minNumeric);
                            mDpm.setPasswordMinimumNonLetter(mAdminReceiver,minNonLetters);
                            mDpm.setPasswordMinimumLetters(mAdminReceiver, minLetters);
                            mDpm.setPasswordMinimumLowerCase(mAdminReceiver,minLowerCase);
                            mDpm.setPasswordMinimumUpperCase(mAdminReceiver,minUpperCase);
                            mDpm.setPasswordMinimumSymbols(mAdminReceiver, minSymbols);
                        }
                    }


                    boolean sufficient_password_profile = mDpm.isActivePasswordSufficient();
                    boolean sufficient_password_parent = parentInstance.isActivePasswordSufficient();

                    if(sufficient_password_profile){
                        // a unified password does not count when the policy disallows it
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // For example, with allowUnifiedPassword false and a profile using the
                            // unified device password, the profile counts as non-compliant even
                            // though its password is sufficient.
                            if(!allowUnifiedPassword) {
                                if (mDpm.isUsingUnifiedPassword(mAdminReceiver)) {
                                    sufficient_password_profile = false;
                                }
                            }
                        }
                    }


                    // the unsecured status flag is consumed here
                    boolean unsecuredStatus = PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "UnsecuredStatus");
                    // As in the first branch, the flag is cleared here and forces both sides to
                    // non-compliant.
                    PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "UnsecuredStatus", false);
                    if( force || unsecuredStatus ) {
                        sufficient_password_profile = false;
                        sufficient_password_parent = false;
                    }

                    Intent invokePwdParentProfileIntent = new Intent("android.app.action.SET_NEW_PARENT_PROFILE_PASSWORD");
                    Intent invokePwdChangeIntent = new Intent("android.app.action.SET_NEW_PASSWORD");
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // The stored flag is true if either side fails, whichever side PWUuidRefer
                    // selects for notification.
                    PrefsHelper.putBoolean(context, "getPayloadPref", "passwordNotCompliant", !sufficient_password_profile || !sufficient_password_parent);

                    // Values other than 0 and 1 still apply the policy and store the flag, but
                    // neither notify nor cancel.
                    switch( PWUuidRefer ){
                        case 0:
                            if( !sufficient_password_parent ) {
                                Notification.Builder builder1 = new Notification.Builder(context)
                                        .setOngoing(true)
                                        .setSmallIcon(2131492865);

                                builder1.setTicker(context.getText(2131689574))
                                        .setContentTitle(context.getText(2131689574))
                                        .setContentText(context.getText(2131689714));

                                // The request codes -3 here and -2 for the profile keep the two
                                // PendingIntents distinct. This one opens the parent-profile
                                // password screen.
                                builder1.setContentIntent(PendingIntent.getActivity(context, -3,
                                        invokePwdParentProfileIntent, 0));


                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (!DeviceUtils.hasNotificationChannel(mNotificationManager, "ixlabex_channel_notification_HI")) {
                                        String channelName = String.format(context.getString(2131689556), AgentInfo.Agent.appName);
                                        int importance = NotificationManager.IMPORTANCE_HIGH;
                                        NotificationChannel mChannel = new NotificationChannel("ixlabex_channel_notification_HI", channelName, importance);
                                        mNotificationManager.createNotificationChannel(mChannel);
                                    }

                                    builder1.setChannelId("ixlabex_channel_notification_HI");
                                }

                                // Uses the same id 103 as the first branch's device notification,
                                // so the same cancel clears either.
                                mNotificationManager.notify(103, builder1.build());
                                InstalledAppsStore.setCompliant(false);

                            }
                            else {
                                mNotificationManager.cancel(103);

                                int UUIDDPM = new Random().nextInt(Integer.MAX_VALUE);

                                Intent intent1 = new Intent(AdminHelper.appContext(), PayloadApplicationReceiver.class);
                                intent1.setAction("startPayloadAction");
                                intent1.putExtra("payloadUuid", UUIDDPM);
                                intent1.putExtra("payloadType", 2);
                                context.sendBroadcast(intent1);


                                // This command is sent without checking emergency_mode_is_active
                                // and without a caller extra. The profile case below adds caller.
                                Intent intent2 = new Intent(context, CommandReceiver.class);
                                intent2.putExtra("COMMAND", "allowedAppsCommand");
                                intent2.putExtra("UUID", UUIDDPM);

                                context.sendBroadcast(intent2);
                            }
                            break;
                        case 1:
                            if( !sufficient_password_profile ) {
                                Notification.Builder builder1 = new Notification.Builder(context)
                                        .setOngoing(true)
                                        .setSmallIcon(2131492865);

                                builder1.setTicker(context.getText(2131689725))
                                        .setContentTitle(context.getText(2131689725))
                                        .setContentText(context.getText(2131689714));

                                builder1.setContentIntent(PendingIntent.getActivity(context, -2,
                                        invokePwdChangeIntent, 0));

                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (!DeviceUtils.hasNotificationChannel(mNotificationManager, "ixlabex_channel_notification_HI")) {
                                        String channelName = String.format(context.getString(2131689556), AgentInfo.Agent.appName);
                                        int importance = NotificationManager.IMPORTANCE_HIGH;
                                        NotificationChannel mChannel = new NotificationChannel("ixlabex_channel_notification_HI", channelName, importance);
                                        mNotificationManager.createNotificationChannel(mChannel);
                                    }

                                    builder1.setChannelId("ixlabex_channel_notification_HI");
                                }

                                // The profile's notification has its own id 104, so the device and
                                // profile notifications can be shown together.
                                mNotificationManager.notify(104, builder1.build());
                                InstalledAppsStore.setCompliant(false);
                            } else {
                                mNotificationManager.cancel(104);

                                int UUIDDPM = new Random().nextInt(Integer.MAX_VALUE);

                                Intent intent1 = new Intent(AdminHelper.appContext(), PayloadApplicationReceiver.class);
                                intent1.setAction("startPayloadAction");
                                intent1.putExtra("payloadUuid", UUIDDPM);
                                intent1.putExtra("payloadType", 2);
                                context.sendBroadcast(intent1);


                                Intent intent2 = new Intent(context, CommandReceiver.class);
                                intent2.putExtra("COMMAND", "allowedAppsCommand");
                                intent2.putExtra("UUID", UUIDDPM);
                                intent2.putExtra("caller", TAG);

                                context.sendBroadcast(intent2);
                            }
                            break;
                }
            }

        } catch ( Exception e ){
            // Any exception while applying reports payloadFail with payloadType 1 and errorType 3,
            // carrying the exception message.
            Intent intent1 = new Intent(AdminHelper.appContext(), PayloadApplicationReceiver.class);
            intent1.setAction("payloadFail");
            intent1.putExtra("payloadType", 1);
            intent1.putExtra("errorType",  3);
            intent1.putExtra("errorMessage", e.getMessage() );
            context.sendBroadcast(intent1);

            e.printStackTrace();
        }

        if( UUID != -1){ // finish the payload that triggered this call
            // Sent after success or failure, so a payload that triggered this call is always
            // closed.
            Intent intent1 = new Intent(AdminHelper.appContext(), PayloadApplicationReceiver.class);
            intent1.setAction("finishPayloadAction");
            intent1.putExtra("payloadUuid", UUID);
            intent1.putExtra("payloadType", 1 );
            context.sendBroadcast(intent1);
        }
    }

    /**
     * The returned text appears in the system dialog when the user tries to deactivate the admin,
     * formatted with the app name.
     */
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        String appName = AgentInfo.Agent.appName;
        return String.format(context.getString(2131689584),appName);
    }

    // Request an info update once the admin is disabled
    @Override
    public void onDisabled(Context context, Intent intent) {
        // Also reached after onReceive handles ACTION_DEVICE_ADMIN_DISABLED and calls super.
        super.onDisabled(context, intent);

        Intent intent2 = new Intent(context, CommandReceiver.class);
        intent2.putExtra("COMMAND", "updateInfosCommand");
        intent2.putExtra("caller", TAG);
        context.sendBroadcast(intent2);
    }

    @Override
    public void onSecurityLogsAvailable(Context context, Intent intent) {
        super.onSecurityLogsAvailable(context, intent);

        // Passes the application context, so the preferences are written through the same context
        // everywhere.
        uploadSecurityLogs(AdminHelper.appContext());
    }

    /**
     * Fetches the batch of security events, filters them by level or tag, and builds one JSON
     * entry per event. Entries already stored with the same tag and formatted timestamp are
     * skipped, and the rest are appended to the saved array. Past 4000 stored entries it requests
     * an info update. Every exception is swallowed, so a failure simply drops the whole batch or
     * the one event.
     */
    public static void uploadSecurityLogs(Context context) {

        try {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            List<SecurityLog.SecurityEvent> securityLogs = dpm.retrieveSecurityLogs(new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class));
            // retrieveSecurityLogs returns null when no batch is available.
            if (securityLogs == null) { return; } // no logs == return

            JSONArray logs = PrefsHelper.getJsonArray(context, "savedSecurityLogsDedicatedSharedPreference", "savedSecurityLogs");
            if(logs == null ){
                logs = new JSONArray();
            }

            // On P+ events below this level are skipped. For example, level 2 drops
            // SecurityLog.LEVEL_INFO (1) events and keeps LEVEL_WARNING (2) and LEVEL_ERROR (3).
            int level = PrefsHelper.getInt(context, "getPayloadPref", "haveToSendSecurityLogs" );

            for (SecurityLog.SecurityEvent event : securityLogs) {

                try {

                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
                        if ( event.getLogLevel() < level) {
                            continue;
                        }
                    }

                    int tag = event.getTag();
                    long timeNanos = event.getTimeNanos();

                    // Tags not listed in the switch keep this name, and their raw integer is
                    // stored as "unknowntag".
                    String name = "TAG_UNKNOWN";

                    switch( tag ){
                        case SecurityLog.TAG_ADB_SHELL_CMD:
                            name = "TAG_ADB_SHELL_CMD";
                            break;
                        case SecurityLog.TAG_ADB_SHELL_INTERACTIVE:
                            name = "TAG_ADB_SHELL_INTERACTIVE";
                            break;
                        case SecurityLog.TAG_APP_PROCESS_START:
                            name = "TAG_APP_PROCESS_START";
                            break;
                        case SecurityLog.TAG_CAMERA_POLICY_SET:
                            name = "TAG_CAMERA_POLICY_SET";
                            break;
                        case SecurityLog.TAG_CERT_AUTHORITY_INSTALLED:
                            name = "TAG_CERT_AUTHORITY_INSTALLED";
                            break;
                        case SecurityLog.TAG_CERT_AUTHORITY_REMOVED:
                            name = "TAG_CERT_AUTHORITY_REMOVED";
                            break;
                        case SecurityLog.TAG_CERT_VALIDATION_FAILURE:
                            name = "TAG_CERT_VALIDATION_FAILURE";
                            break;
                        case SecurityLog.TAG_CRYPTO_SELF_TEST_COMPLETED:
                            name = "TAG_CRYPTO_SELF_TEST_COMPLETED";
                            break;
                        case SecurityLog.TAG_KEYGUARD_DISMISSED:
                            name = "TAG_KEYGUARD_DISMISSED";
                            break;
                        case SecurityLog.TAG_KEYGUARD_DISMISS_AUTH_ATTEMPT:
                            name = "TAG_KEYGUARD_DISMISS_AUTH_ATTEMPT";
                            break;
                        case SecurityLog.TAG_KEYGUARD_SECURED:
                            name = "TAG_KEYGUARD_SECURED";
                            break;
                        case SecurityLog.TAG_KEYGUARD_DISABLED_FEATURES_SET:
                            name = "TAG_KEYGUARD_DISABLED_FEATURES_SET";
                            break;
                        case SecurityLog.TAG_KEY_DESTRUCTION:
                            name = "TAG_KEY_DESTRUCTION";
                            break;
                        case SecurityLog.TAG_KEY_GENERATED:
                            name = "TAG_KEY_GENERATED";
                            break;
                        case SecurityLog.TAG_KEY_IMPORT:
                            name = "TAG_KEY_IMPORT";
                            break;
                        case SecurityLog.TAG_KEY_INTEGRITY_VIOLATION:
                            name = "TAG_KEY_INTEGRITY_VIOLATION";
                            break;
                        case SecurityLog.TAG_LOGGING_STARTED:
                            name = "TAG_LOGGING_STARTED";
                            break;
                        case SecurityLog.TAG_LOGGING_STOPPED:
                            name = "TAG_LOGGING_STOPPED";
                            break;
                        case SecurityLog.TAG_LOG_BUFFER_SIZE_CRITICAL:
                            name = "TAG_LOG_BUFFER_SIZE_CRITICAL";
                            break;
                        case SecurityLog.TAG_MAX_PASSWORD_ATTEMPTS_SET:
                            name = "TAG_MAX_PASSWORD_ATTEMPTS_SET";
                            break;
                        case SecurityLog.TAG_MAX_SCREEN_LOCK_TIMEOUT_SET:
                            name = "TAG_MAX_SCREEN_LOCK_TIMEOUT_SET";
                            break;
                        case SecurityLog.TAG_MEDIA_MOUNT:
                            name = "TAG_MEDIA_MOUNT";
                            break;
                        case SecurityLog.TAG_MEDIA_UNMOUNT:
                            name = "TAG_MEDIA_UNMOUNT";
                            break;
                        case SecurityLog.TAG_OS_SHUTDOWN:
                            name = "TAG_OS_SHUTDOWN";
                            break;
                        case SecurityLog.TAG_OS_STARTUP:
                            name = "TAG_OS_STARTUP";
                            break;
                        case SecurityLog.TAG_PASSWORD_COMPLEXITY_SET:
                            name = "TAG_PASSWORD_COMPLEXITY_SET";
                            break;
                        case SecurityLog.TAG_PASSWORD_EXPIRATION_SET:
                            name = "TAG_PASSWORD_EXPIRATION_SET";
                            break;
                        case SecurityLog.TAG_PASSWORD_HISTORY_LENGTH_SET:
                            name = "TAG_PASSWORD_HISTORY_LENGTH_SET";
                            break;
                        case SecurityLog.TAG_REMOTE_LOCK:
                            name = "TAG_REMOTE_LOCK";
                            break;
                        case SecurityLog.TAG_SYNC_RECV_FILE:
                            name = "TAG_SYNC_RECV_FILE";
                            break;
                        case SecurityLog.TAG_SYNC_SEND_FILE:
                            name = "TAG_SYNC_SEND_FILE";
                            break;
                        case SecurityLog.TAG_USER_RESTRICTION_ADDED:
                            name = "TAG_USER_RESTRICTION_ADDED";
                            break;
                        case SecurityLog.TAG_USER_RESTRICTION_REMOVED:
                            name = "TAG_USER_RESTRICTION_REMOVED";
                            break;
                        case SecurityLog.TAG_WIPE_FAILURE:
                            name = "TAG_WIPE_FAILURE";
                            break;
                    }

                    // Before P events have no level, so a level above 1 instead drops the tags
                    // named in ignoredTags.
                    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        if (level > 1 && ignoredTags.contains(name)) {
                            continue;
                        }
                    }

                    // Logs body
                    JSONObject log = new JSONObject();
                    // The raw event data is turned into a string by DeviceEventHelper before it is
                    // stored.
                    Object data = event.getData();

                    log.put("tag", name);
                    if (name.equalsIgnoreCase("TAG_UNKNOWN")) {
                        log.put("unknowntag", tag);
                    }

                    // nanoseconds to milliseconds
                    long timestamp = timeNanos / (long) 1000000;

                    // For example, 5000000000 ns becomes 5000 ms before formatting. Duplicates are
                    // later detected on this formatted string.
                    String timestampFormatted = TimestampFormatter.format(timestamp);

                    log.put("timestamp", timestampFormatted);

                    // Data
                    String dataString = DeviceEventHelper.formatEventData(tag, data);

                    // Process-start data is parsed as JSON with packageName and sei fields. If
                    // parsing fails, the entry is still stored, but without data or packageName.
                    if (tag == SecurityLog.TAG_APP_PROCESS_START) {
                        try {
                            JSONObject obj = new JSONObject(dataString);
                            log.put("packageName", obj.getString("packageName"));
                            log.put("data", obj.getString("sei"));
                        } catch (Exception e) {
                        }
                    } else {
                        log.put("data", dataString);
                    }

                    // The event id and level exist only from P on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        try {
                            long id = event.getId();
                            int lvl = event.getLogLevel();
                            log.put("id", id);
                            log.put("lvl", lvl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    boolean cont = false; // skip events already stored with the same tag and timestamp
                    // The scan does not stop at the first match and covers the whole stored array.
                    // Two distinct events with the same tag whose timestamps format the same are
                    // kept as one.
                    for (int i = 0; i < logs.length(); i++) {
                        try {
                            JSONObject obj = logs.getJSONObject(i);
                            String existingTagInOld = obj.getString("tag");
                            String existingTimestampInOld = obj.getString("timestamp");
                            if ( (existingTagInOld != null) && (name.equalsIgnoreCase(existingTagInOld)) && (existingTimestampInOld.equalsIgnoreCase(timestampFormatted)) ) {
                                cont = true;
                            }
                        } catch (Exception e) {

                        }
                    }
                    if (!cont) {
                        logs.put(log);
                    }
                } catch (Exception e) {
                }
            }

            // The array is saved even when nothing new was added.
            PrefsHelper.putObject(context, "savedSecurityLogsDedicatedSharedPreference", "savedSecurityLogs", logs);

            try{
                if( logs.length() > 4000 ) {
                    // too many stored logs: request an info update including the security logs
                    JSONObject config = new JSONObject();
                    // The request carries alsoSecurityLogs. The updateInfoComplete broadcast below
                    // is sent whenever the array holds more than 4000 entries, even if building
                    // the request returned null.
                    try {
                        config.put("alsoSecurityLogs", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    JSONObject updateInfo = ServerRequest.build("UpdateInfosAction", config);

                    if( updateInfo != null ){
                        ArrayList<String> versionsFile = new ArrayList<String>();
                        versionsFile.add( updateInfo.toString() );

                        LogUploadTask logUploadTask = new LogUploadTask(versionsFile);

                        // The pending flag stops a second startActions broadcast while one is
                        // already pending.
                        if( ! AgentStateHelper.isUpdatePending( AdminHelper.appContext() ) ){
                            AgentStateHelper.setUpdatePending( AdminHelper.appContext() , true);

                            Intent intent = new Intent( AdminHelper.appContext(), ApplicatedActionReceiver.class);
                            intent.setAction("startActions");
                            intent.putExtra("caller", TAG );
                            AdminHelper.appContext().sendBroadcast(intent);
                        }
                    }

                    Intent intentUpadted = new Intent("updateInfoComplete");
                    AdminHelper.appContext().sendBroadcast(intentUpadted);
                }
            } catch(Exception e ){
            }

        } catch  ( Exception e ) {
        }
    }

    /**
     * Disables this app's package.
     */
    public static void disableAgent(Context context) {
        // The hard-coded package name disables every component of the agent for the calling user,
        // including this receiver.
        PackageManager manager = context.getPackageManager();
        manager.setApplicationEnabledSetting("eu.ixlabex.mdmagentoem", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
    }

    @Override
    public void onBugreportShared(Context context, Intent intent, String bugreportHash) {
        super.onBugreportShared(context, intent, bugreportHash);
    }

    @Override
    public void onBugreportSharingDeclined(Context context, Intent intent) {
        super.onBugreportSharingDeclined(context, intent);
    }

    /**
     * Retrieves the batch by its token; a NullPointerException or SecurityException leaves logs
     * null and returns. Each connection is grouped under the domain of the most recent DNS lookup
     * before it. For example, a lookup of "api.example.com" files the following connections under
     * "example.com", with HostName "api.example.com". Connections before any lookup go under
     * "misc".
     */
    @Override
    public void onNetworkLogsAvailable(Context context, Intent intent, long batchToken, int networkLogsCount) {
        JSONObject last = new JSONObject();
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        List<NetworkEvent> logs = null;

        try {
            logs = dpm.retrieveNetworkLogs(new ComponentName(context.getApplicationContext(), IxlabexAgentDeviceAdminReceiver.class), batchToken);
        } catch (NullPointerException|SecurityException e) {
            e.printStackTrace();
        }

        if (logs == null) { return; } // no logs == return

        try {

            String last_host = "misc";
            String domain = "misc"; // recorded domain for the last resolved hostname

            for (NetworkEvent event : logs) {
                if (event instanceof DnsEvent) { // in case of DNS event save heard domain
                    last_host = ((DnsEvent) event).getHostname();
                    domain = last_host;
                    // A hostname with a single label keeps its full name as the domain.
                    String[] parts = domain.split("\\."); // keep the last two labels
                    if(parts.length >= 2){
                        domain = parts[parts.length - 2] + "." + parts[parts.length - 1];
                    }
                    last_host = ((DnsEvent) event).getHostname();
                }

                if (event instanceof ConnectEvent) {
                    JSONObject stat = new JSONObject();

                    // A new formatter per event, giving ISO-8601 time in UTC with a literal Z.
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                    f.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    c.setTimeInMillis(event.getTimestamp());

                    stat.put("HostName", last_host);
                    stat.put("InetAddr", ((ConnectEvent) event).getInetAddress().toString().substring(1)); // drop the leading "/"
                    stat.put("Port", ((ConnectEvent) event).getPort());
                    stat.put("PckgName", event.getPackageName());
                    stat.put("TimeStmp", f.format(c.getTime()));

                    if (last.has(domain)) {
                        // JSONArray.put returns the same array, so this stores the extended array
                        // under the same key again.
                        last.put(domain, last.getJSONArray(domain).put(stat));
                    } else {
                        last.put(domain, new JSONArray().put(stat));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With nothing stored yet, the batch is processed and saved as it is, and
        // advNetworkStatsTimeStamp is not written. Otherwise the batch is merged into the stored
        // stats.
        JSONObject alreadyStored = PrefsHelper.getJsonObject(AdminHelper.appContext(), "advancedNetworkStatsDedicatedSharedPreference", "advancedNetworkStats") ;
        if((alreadyStored == null) || ( alreadyStored.length() == 0 )){
            AgentStateHelper.processNetworkStats(last);
            PrefsHelper.putObject(AdminHelper.appContext(), "advancedNetworkStatsDedicatedSharedPreference", "advancedNetworkStats" , last );
        }else{
            JSONObject networkStats = PrefsHelper.getJsonObject(AdminHelper.appContext(), "advancedNetworkStatsDedicatedSharedPreference", "advancedNetworkStats") ;

            // merge the new entries into the stored stats
            Iterator<String> keys = last.keys();

            // newKeyArray holds the stored entries and oldKeyArray this batch's. For a shared
            // domain the batch's entries are appended after the stored ones, and new domains are
            // copied as they are. A failing key is printed and the others still merge.
            while( keys.hasNext() ){
                try {
                    String key = keys.next();
                    if (networkStats.has(key)) {
                        JSONArray newKeyArray = networkStats.getJSONArray(key);
                        JSONArray oldKeyArray = last.getJSONArray(key);

                        for (int i = 0; i < oldKeyArray.length(); i++) {
                            newKeyArray.put(oldKeyArray.get(i));
                        }
                        networkStats.put(key, newKeyArray);
                    } else {
                        networkStats.put(key, last.get(key));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            AgentStateHelper.processNetworkStats(networkStats);

            PrefsHelper.putObject(AdminHelper.appContext(), "advancedNetworkStatsDedicatedSharedPreference", "advancedNetworkStats" , networkStats );
            Calendar z = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Written only after a merge, as the text of the current Date.
            PrefsHelper.putString(AdminHelper.appContext(), "IxlabexAgentPrefs", "advNetworkStatsTimeStamp", z.getTime().toString() );

        }
    }

    @Override
    public void onLockTaskModeEntering(Context context, Intent intent, String pkg) {
        super.onLockTaskModeEntering(context, intent, pkg);
    }

    @Override
    public void onLockTaskModeExiting(Context context, Intent intent) {
        super.onLockTaskModeExiting(context, intent);
    }

    /**
     * Looks up the new user's serial, with -1 if the lookup fails, and resets agent state. For a
     * device owner on an enabled device and a serial other than 0, it records the user as the one
     * in creation and starts the removal watchdog. It then switches to that user. A device owner
     * then applies a full update whatever the serial.
     */
    @Override
    public void onUserAdded(Context context, Intent intent, UserHandle addedUser) {
        UserManager mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        long userSN = -1;
        try{ userSN = mUserManager.getSerialNumberForUser(addedUser); } catch( Exception e ){ }


        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
        AgentStateHelper.resetState();

        if ((userSN != 0) && (DeviceUtils.isDeviceOwner(context)) && (AdminHelper.isDeviceEnabled(context))) {

            if (userSN != -1) {

                JSONObject userCreationData = new JSONObject();
                try {
                    userCreationData.put("userCreationDataKey_ID", userSN);
                    userCreationData.put("userCreationDataKey_TS", System.currentTimeMillis());

                    // The pending COPE action id is copied into the creation record and cleared.
                    // That way only this user's outcome is reported against it.
                    String actionId = PrefsHelper.getString(context, "CopeSharedPreferences", "copeProfileActionId");

                    if(actionId != null) {
                        if (!actionId.isEmpty()) {
                            try {
                                userCreationData.put("userCreationDataKey_AC", actionId);
                                PrefsHelper.putString(context, "CopeSharedPreferences", "copeProfileActionId", null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // One record is overwritten per added user, so only the latest user is tracked.
                // CopeSetup, onUserRemoved and onUserSwitched all read this record.
                PrefsHelper.putObject(AdminHelper.appContext(), "CopeSharedPreferences", "UsersInCreation", userCreationData);

                Thread watchMore = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Together with the 300000 ms timer in CopeSetup, the user is removed
                            // about seven minutes after it is added, unless setup completes or is
                            // confirmed first.
                            Thread.sleep(120000); // 2 minutes
                            CopeSetup.onCompleteSetup( AdminHelper.appContext());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                watchMore.start();

                DevicePolicyManager dpm = AdminHelper.devicePolicyManager();
                ComponentName adminComponent = AdminHelper.adminComponent();
                UserHandle theHandle = mUserManager.getUserForSerialNumber(userSN);

                // On P+ the welcome message is set only around this switchUser call and cleared
                // right after. Other user sessions do not show it.
                String welcomeMessage = context.getString(2131689664);

                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ){
                    AdminHelper.devicePolicyManager().setStartUserSessionMessage(AdminHelper.adminComponent(), welcomeMessage );
                }

                dpm.switchUser(adminComponent, theHandle );

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try{AdminHelper.devicePolicyManager().setStartUserSessionMessage(AdminHelper.adminComponent(),null); }catch( Exception e ){ }
                }
            }

            if( DeviceUtils.isDeviceOwner( context ) ){
                // The full update intent sets every "also…" flag plus MU_UserChanged.
                // KioskSettingsProvider receives it through applyIntent before apply runs.
                Intent briefUpdateService = buildFullUpdateIntent();

                SettingsTask payloadSettings = new KioskSettingsProvider();
                payloadSettings.applyIntent(briefUpdateService);

                payloadSettings.apply(context);
            }
        }
    }

    /**
     * Watches the user being created, from two minutes after onUserAdded, for 300000 ms (5
     * minutes), ticking every 5000 ms (5 s). If setup is neither complete nor confirmed by then,
     * onFinish removes the user being created. The timer runs on the main looper, since it is
     * started from a worker thread.
     */
    static final class CopeSetup {
        /**
         * Posts to the main looper because CountDownTimer uses a Handler on the thread that
         * creates it. The watchdog thread in onUserAdded has no Looper.
         */
        static void onCompleteSetup(Context context) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new CountDownTimer(300000L, 5000L) {
                        @Override
                        public final void onTick(long mils) {
                            // The record is read on every 5000 ms tick, but only the setup flags
                            // checked below decide whether to stop.
                            JSONObject usersInCreation = PrefsHelper.getJson(AgentApp.getContext(),
                                    "CopeSharedPreferences", "UsersInCreation");
                            if (usersInCreation != null) {
                                if (usersInCreation.length() > 0) {
                                    try {
                                        if (usersInCreation.has("userCreationDataKey_ID")) {
                                            usersInCreation.getLong("userCreationDataKey_ID");
                                        }
                                    } catch (Exception je) {
                                        je.printStackTrace();
                                    }
                                }
                            }

                            // Stop the countdown once the user no longer needs to be removed
                            if(AgentApp.isUserSetupComplete() || AgentApp.isUserSetupConfirmed()){
                                // A cancelled CountDownTimer never calls onFinish, so the user is
                                // kept.
                                this.cancel();
                            }
                        }

                        @Override
                        public final void onFinish() {
                            // Finds no record key when onUserRemoved has already replaced
                            // UsersInCreation with an empty object. In that case nothing is
                            // removed and no error is sent.
                            DevicePolicyManager dpm = AgentApp.getDevicePolicyManager();
                            ComponentName mComponentName = AgentApp.getAdminComponent();
                            UserManager userManager = (UserManager) AgentApp.getContext().getSystemService(Context.USER_SERVICE);
                            JSONObject usersInCreation = PrefsHelper.getJson(AgentApp.getContext(),
                                    "CopeSharedPreferences", "UsersInCreation");
                            if (usersInCreation != null) {
                                try {
                                    long userId = 0L;
                                    String userActionId = "";
                                    if (usersInCreation.has("userCreationDataKey_ID")) {
                                        userId = usersInCreation.getLong("userCreationDataKey_ID");
                                        try {
                                            // The stored serial number is turned into a UserHandle. If removal fails,
                                            // the device switches back to the agent's own user.
                                            boolean result = dpm.removeUser(mComponentName, userManager.getUserForSerialNumber(userId));
                                            // removeUser returns false when removal fails. The
                                            // switch back then returns the device to the agent's
                                            // own user.
                                            if (!result) {
                                                dpm.switchUser(mComponentName, android.os.Process.myUserHandle());
                                            }
                                            // AddUser is reported as failed only when a non-null action id is stored.
                                            // This happens whether or not the removal succeeded.
                                            if (usersInCreation.has("userCreationDataKey_AC")) {
                                                if(!usersInCreation.isNull("userCreationDataKey_AC")) {
                                                    userActionId = usersInCreation.getString("userCreationDataKey_AC");
                                                    ActionStore.sendActionError(
                                                            AgentApp.getContext(),
                                                            userActionId,
                                                            "AddUser",
                                                            "errorcode_A2414",
                                                            null, ResultCodes.FAILURE);
                                                }
                                            }
                                        } catch (Exception je) {
                                            je.printStackTrace();
                                        }
                                    }
                                } catch (Exception je) {
                                    je.printStackTrace();
                                }
                            }
                        }
                    }.start();
                }
            });
        }
    }

    /**
     * For a device owner on an enabled device, it clears the creation record when it names the
     * removed user. It also deletes that user's entries from the stored users list. Unless
     * clearDeviceOwnerIsSet is set, a full update follows, and agent state is reset at the end in
     * every case.
     */
    @Override
    public void onUserRemoved(Context context, Intent intent, UserHandle removedUser) {
        UserManager mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        long userSN = -1;
        try{ userSN = mUserManager.getSerialNumberForUser(removedUser); } catch( Exception e ){ }
        if(userSN != -1){

            if( DeviceUtils.isDeviceOwner( context ) ) {
                if (AdminHelper.isDeviceEnabled( context) ) {
                    JSONObject UsersInCreation = PrefsHelper.getJsonObject(AdminHelper.appContext(), "CopeSharedPreferences", "UsersInCreation");
                    if( (UsersInCreation != null) && UsersInCreation.has("userCreationDataKey_ID") ) {
                        try {
                            long idUserInCreation = UsersInCreation.getLong("userCreationDataKey_ID");
                            if (idUserInCreation == userSN) { // the removed user was the one in creation
                                PrefsHelper.putObject(AdminHelper.appContext(), "CopeSharedPreferences", "UsersInCreation", new JSONObject());
                            }
                        } catch(Exception e){}
                    }


                    JSONArray usersList = PrefsHelper.getJsonArray( context, "CopeSharedPreferences", "usersList");
                    if (usersList == null) {
                        usersList = new JSONArray();
                    }

                    // walk backwards so removals keep the indexes valid; index 0 is left in place
                    for(int i = usersList.length() - 1; i > 0; i--) {

                        // Entries that cannot be read are skipped. For example, with serials [0,
                        // 10, 11] and serial 11 removed, only index 2 is dropped.
                        try {
                             JSONObject user2 = usersList.getJSONObject(i);

                            long currentUserSN = user2.getLong("userSN");
                            int currentUserType = user2.getInt("userType");

                            if( (userSN == currentUserSN) ) {
                                usersList.remove(i);
                            }

                        } catch (Exception e) { }

                        }

                    // The list is saved even when nothing matched.
                    PrefsHelper.putObject(context, "CopeSharedPreferences", "usersList", usersList );
                }
            }
        }

        if( !PrefsHelper.getBoolean( context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet") ){
            if (AdminHelper.isDeviceEnabled( context) ) {
                // Send an update to the service alerting that a user has changed
                Intent briefUpdateService = buildFullUpdateIntent();

                // Runs even when the serial lookup failed or the agent is not device owner, as
                // long as the device is enabled.
                SettingsTask payloadSettings = new KioskSettingsProvider();

                payloadSettings.applyIntent(briefUpdateService);
                payloadSettings.apply(context);
            }
        }

        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
    }

    /**
     * Starting a user only resets agent state.
     */
    @Override
    public void onUserStarted(Context context, Intent intent, UserHandle startedUser) {

        UserManager mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        long userSN = -1;
        try{ userSN = mUserManager.getSerialNumberForUser(startedUser); } catch( Exception e ){ }


        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
    }

    /**
     * Stopping a user likewise only resets agent state.
     */
    @Override
    public void onUserStopped(Context context, Intent intent, UserHandle stoppedUser) {

        UserManager mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        long userSN = -1;
        try{ userSN = mUserManager.getSerialNumberForUser(stoppedUser); } catch( Exception e ){ }


        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
    }

    /**
     * After resetting state, an enabled device that is not clearing its device owner stops the
     * users that are no longer needed. It then records the switched-to serial as loggedInUser and
     * applies a full update.
     */
    @Override
    public void onUserSwitched(Context context, Intent intent, UserHandle switchedUser) {

        UserManager mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        long userSN = -1;
        try{ userSN = mUserManager.getSerialNumberForUser(switchedUser); } catch( Exception e ){ }


        AgentStateHelper.resetState();
        AgentStateHelper.resetState();
        AgentStateHelper.resetState();


        if( ! PrefsHelper.getBoolean( context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet") ){
            if(AdminHelper.isDeviceEnabled( context)) {
                JSONObject UsersInCreation = PrefsHelper.getJsonObject(AdminHelper.appContext(), "CopeSharedPreferences", "UsersInCreation");
                // Switching to any serial other than 0, or having no user in creation, stops every
                // other secondary user. Only a switch to serial 0 while a user is in creation uses
                // the branch below, which keeps that user running.
                if( (userSN != 0) || (UsersInCreation == null) || (UsersInCreation.length() == 0)){
                    stopOtherUsers(userSN);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                        List<UserHandle> usersToDelete = new ArrayList<UserHandle>();

                        DevicePolicyManager dpm = AdminHelper.devicePolicyManager();
                        ComponentName adminComponent = AdminHelper.adminComponent();

                        List<UserHandle> sec_users = dpm.getSecondaryUsers(adminComponent);
                        UserManager um = AdminHelper.userManager();

                        Iterator<UserHandle> userIterator = sec_users.iterator();
                        while (userIterator.hasNext()) {
                            UserHandle theHandle = userIterator.next();
                            long us_USerSN = um.getSerialNumberForUser(theHandle);
                            if( ( (UsersInCreation != null) & UsersInCreation.has("userCreationDataKey_ID") ) ) {
                                try {
                                    long idUserInCreation = UsersInCreation.getLong("userCreationDataKey_ID");
                                    // A creation record with id 0 stops no one.
                                    if (0 != idUserInCreation) {
                                        if (idUserInCreation != us_USerSN) { // stop every secondary user other than the one in creation
                                            usersToDelete.add(theHandle);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        Iterator<UserHandle> iterating = usersToDelete.iterator();
                        while (iterating.hasNext()) {
                            UserHandle therHandle = iterating.next();
                            try{
                                dpm.stopUser(adminComponent, therHandle);
                            }catch( Exception e ){ e.printStackTrace(); }
                        }

                    }
                }

                // The stored serial can be -1 when the lookup failed.
                PrefsHelper.putObject(context, "CopeSharedPreferences", "loggedInUser", userSN );

                // Send an update to the service alerting that a user has changed
                Intent briefUpdateService = buildFullUpdateIntent();

                SettingsTask payloadSettings = new KioskSettingsProvider();

                payloadSettings.applyIntent(briefUpdateService);
                payloadSettings.apply(context);
            }

        }
    }

    @Override
    public void onSystemUpdatePending(Context context, Intent intent, long receivedTime) {
    }

    /**
     * Shows a fixed title and text once ownership has been transferred to this admin.
     */
    @Override
    public void onTransferOwnershipComplete(Context context, PersistableBundle bundle) {
        String title = context.getString(2131689695);
        String text = context.getString(2131689694);
        DeviceUtils.showNotification(context, title, text, 2, 2131492865);
    }

    /**
     * Same notification pattern, for an affiliated profile whose ownership was transferred.
     */
    @Override
    public void onTransferAffiliatedProfileOwnershipComplete(Context context, UserHandle profile) {
        String title = context.getString(2131689693);
        String text = context.getString(2131689692);
        DeviceUtils.showNotification(context, title, text, 2, 2131492865);
    }

    /**
     * The AgentCallbacks methods are final and do nothing here.
     */
    @Override
    public final void onAgentEvent(int eventCode, String extra, String label, Integer uuid, String extra2, String uuidType) {

    }

    @Override
    public final void onStatusChanged(int eventCode, String extra) {
    }

    @Override
    public final void onStatusChangedWithValue(int eventCode, String extra, int value) {
    }

    /**
     * Its only caller is onProfileProvisioningComplete, with the profile_extra_data JSON. It first
     * sets three installation status values and the vendor id, then copies each known key that is
     * present. Keys are processed in order, and any exception ends the method. For example, an
     * "IgnoreSsl" value of "yes" makes getBoolean throw, so every key after it is skipped while
     * the earlier ones stay stored.
     */
    static private void applyRemoteConfig(Context context, JSONObject settings) {
        try {
            PrefsHelper.putInt(context, "InstallationSharedPreferences", "RequirementsStatus", 8);
            PrefsHelper.putInt(context, "InstallationSharedPreferences", "QRStatus", 9);
            PrefsHelper.putInt(context, "InstallationSharedPreferences", "InstallationStatus", 4);

            PrefsHelper.putString(context, "IxlabexAgentPrefs", "VendorId", VendorIdProvider.readVendorId() );

            if (settings.has("ixlabex_activationCode")) {
                PrefsHelper.putString(context, "SafeSharedPreferences", "ixlabex_activationCode", settings.getString("ixlabex_activationCode"));
            }

            if (settings.has("PropertyRegId")) {
                PrefsHelper.putString(context, "SafeSharedPreferences", "PropertyRegId", settings.getString("PropertyRegId") );
                // PropertyRegId is written to two preference files.
                PrefsHelper.putString(context, "IxlabexAgentOver", "PropertyRegId", settings.getString("PropertyRegId") );
            }

            if( settings.has("locationServicesStatus") ){
                PrefsHelper.putBoolean(context, "IxlabexAgentPrefs","locationServicesStatus", settings.getBoolean("locationServicesStatus") );
            }

            if( settings.has("BaseUrl") ){
                PrefsHelper.putString(context, "VaultSharedPreferences","BaseUrl", settings.getString("BaseUrl") );
            }

            if( settings.has("Hostname") ){
                PrefsHelper.putString(context, "VaultSharedPreferences","Hostname", settings.getString("Hostname") );
            }

            if( settings.has("isGsuiteAccount") ){
                PrefsHelper.putBoolean(context, "InstallationSharedPreferences","isGsuiteAccount", settings.getBoolean("isGsuiteAccount") );
            }

            if( settings.has("OrganizationPref") ){
                PrefsHelper.putString(context, "IxlabexAgentPrefs","OrganizationPref", settings.getString("OrganizationPref") );
            }

            if( settings.has("PrivacyPref") ){
                PrefsHelper.putString(context, "IxlabexAgentPrefs", "PrivacyPref",  settings.getString("PrivacyPref") );
            }

            if( settings.has("ignoreIntegrityCheck") ){
                PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "ignoreIntegrityCheck", settings.getBoolean("ignoreIntegrityCheck") );
            }


            if( settings.has("IgnoreSsl") ){
                PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "IgnoreSsl", settings.getBoolean("IgnoreSsl") );
            }

            if( settings.has("SsidPref") ){
                JSONArray SsidImport = settings.getJSONArray("SsidPref");

                Set<String> SsidPrefSet = new HashSet<String>();

                for( int k = 0; k < SsidImport.length(); k++ ){
                    // A non-string element throws ClassCastException, which the outer catch also
                    // stops on. Duplicate SSIDs collapse in the set.
                    SsidPrefSet.add( (String)SsidImport.get(k) );
                }

                PrefsHelper.putStringSet(context, "IxlabexAgentPrefs", "SsidPref", SsidPrefSet );
            }

            if( settings.has("launch_auth_account") ){
                PrefsHelper.putString(context, "IxlabexAgentPrefs", "launch_auth_account", settings.getString("launch_auth_account") );
            }

            if( settings.has("gsuiteUsernameAccount") ){
                PrefsHelper.putString(context, "SafeSharedPreferences", "gsuiteUsernameAccount", settings.getString("gsuiteUsernameAccount") );
            }

            if( settings.has("GooglePlayAuthToken") ){
                PrefsHelper.putString(context, "IxlabexAgentPrefs","GooglePlayAuthToken", settings.getString("GooglePlayAuthToken") );
            }

            if( settings.has("currentManagedAccount") ){
                PrefsHelper.putString(context, "SafeSharedPreferences", "currentManagedAccount", settings.getString("currentManagedAccount") );
            }

            if( settings.has("showPromptAppAccessData") ){
                PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "showPromptAppAccessData", settings.getBoolean("showPromptAppAccessData") );
            }

            if( settings.has("DeviceId") ){
                PrefsHelper.putInt(context, "VaultSharedPreferences", "DeviceId", settings.getInt("DeviceId") );
            }


            if( settings.has("AddDigest") ){
                boolean addDigest = settings.getBoolean("AddDigest");

                PrefsHelper.putBoolean(context, "IxlabexAgentPrefs","AddDigest", addDigest );
                // The admin email and password are stored only when AddDigest is true. A false
                // value leaves any earlier stored pair untouched.
                if(addDigest) {
                    if (settings.has("IxlabexAdminEmail")) {
                        PrefsHelper.putString(context, "IxlabexAgentPrefs", "IxlabexAdminEmail", settings.getString("IxlabexAdminEmail"));
                    }
                    if (settings.has("IxlabexAdminPassword")) {
                        PrefsHelper.putString(context, "IxlabexAgentPrefs", "IxlabexAdminPassword", settings.getString("IxlabexAdminPassword"));
                    }
                }

            }



        } catch( Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Every section flag is true, and this intent alone adds alsoUsersList and MU_UserChanged.
     * dontSendFinishIntent is true here too.
     */
    public static Intent buildFullUpdateIntent(){
        Intent briefUpdateService = new Intent();
        briefUpdateService.putExtra("alsoApps", true);
        briefUpdateService.putExtra("alsoCerts", true);
        briefUpdateService.putExtra("alsoRestrictionsList", true);
        briefUpdateService.putExtra("alsoAppStats", true);
        briefUpdateService.putExtra("alsoNetworkStats", true);
        briefUpdateService.putExtra("alsoAdvancedNetworkStats", true);
        briefUpdateService.putExtra("alsoGeofenceLogs", true);
        briefUpdateService.putExtra("alsoUsersList", true);
        briefUpdateService.putExtra("MU_UserChanged", true);
        briefUpdateService.putExtra("dontSendFinishIntent", true);

        return briefUpdateService;
    }

    public static Intent buildPartialUpdateIntent(){
        Intent briefUpdateService = new Intent();
        // Every section flag is false and dontSendFinishIntent is true. Unlike the full intent, it
        // has no alsoUsersList or MU_UserChanged extra.
        briefUpdateService.putExtra("alsoApps", false);
        briefUpdateService.putExtra("alsoCerts", false);
        briefUpdateService.putExtra("alsoRestrictionsList", false);
        briefUpdateService.putExtra("alsoAppStats", false);
        briefUpdateService.putExtra("alsoNetworkStats", false);
        briefUpdateService.putExtra("alsoAdvancedNetworkStats", false);
        briefUpdateService.putExtra("alsoGeofenceLogs", false);
        briefUpdateService.putExtra("dontSendFinishIntent", true);

        return briefUpdateService;
    }

    public static void stopOtherUsers( long userSN ){

        // Does nothing below Android P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            List<UserHandle> usersToDelete = new ArrayList<UserHandle>();

            DevicePolicyManager dpm = AdminHelper.devicePolicyManager();
            ComponentName adminComponent = AdminHelper.adminComponent();

            List<UserHandle> sec_users = dpm.getSecondaryUsers(adminComponent);
            UserManager um = AdminHelper.userManager();

            // Handles to stop are collected first and stopped afterwards, so stopping never runs
            // during the iteration over getSecondaryUsers. For example, with secondary serials
            // [10, 11] and userSN 10, only 11 is stopped. Serial 0 is never stopped.
            Iterator<UserHandle> userIterator = sec_users.iterator();
            while (userIterator.hasNext()) {
                UserHandle theHandle = userIterator.next();
                long us_USerSN = um.getSerialNumberForUser(theHandle);
                if( us_USerSN != 0 ) {
                    if(us_USerSN != userSN)
                    {
                        usersToDelete.add(theHandle);
                    }
                }
            }

            Iterator<UserHandle> iterating = usersToDelete.iterator();
            while (iterating.hasNext()) {
                UserHandle therHandle = iterating.next();
                try{
                    // A failure is printed and the remaining users are still stopped.
                    dpm.stopUser(adminComponent, therHandle);
                }catch( Exception e ){ e.printStackTrace(); }
            }

        }

    }

}
