package o;

import android.Manifest;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.VersionedPackage;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.UserHandle;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.CDOReceiver;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clears the device owner or profile owner of the agent and removes the agent's local data.
 */
public final class getApiCallDataByAdmin implements KioskSetting {

    /**
     * This class name value as a caller in intent extras
     */
    private static final String CALLER = "ClearDeviceOwnerCommand";

    /**
     * The latest intent that was passed to {@link #RemoteActionCompatParcelizer(Intent)}
     */
    public static Intent savedIntent;

    /**
     * Removes the agent's database records, exported documents and cache, clears the account and
     * user restrictions and then either keeps the device owner or removes the active admin and the
     * device owner, as requested by the saved intent.
     */
    public static void wipeData(Context appContext) {
        // device admin component of the agent
        ComponentName MDMAgent = new ComponentName(appContext, IxlabexAgentDeviceAdminReceiver.class);
        // device policy manager instance
        DevicePolicyManager dpm = (DevicePolicyManager) appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Both tables are emptied and their SQLITE_SEQUENCE rows deleted, so AUTOINCREMENT ids
        // start over after the wipe. The vacuum then shrinks the database file before it is
        // closed.
        SQLiteDatabase _db = enableTimaKeystore.RemoteActionCompatParcelizer(appContext).write.getWritableDatabase();
        _db.execSQL("DELETE FROM SQLTablePref");
        _db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME='SQLTablePref'");
        _db.execSQL("DELETE FROM SQLTableMess");
        _db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME='SQLTableMess'");
        _db.execSQL("vacuum");
        _db.close();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M on, writing to external storage needs a runtime permission, so the agent
            // grants it to its own package as admin. A failure is only printed, and the deletion
            // below still runs.
            Context context = FirewallResponse$ErrorCode.write();
            //Check permissions
            int permissionCheck = setMinimumWidth.MediaBrowserCompat$CustomActionResultReceiver(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            //If permission has not been given, try to give it
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName adminComponent = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);

                try {
                    devicePolicyManager.setPermissionGrantState(adminComponent, "eu.ixlabex.mdmagentoem", android.Manifest.permission.WRITE_EXTERNAL_STORAGE, DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED);
                    allowNFCStateChange.MediaBrowserCompat$SearchResultReceiver();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // This is the folder under the public Documents directory whose name is the string form of
        // a new removeContainerPackagesFromVpn.
        String Fpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + new removeContainerPackagesFromVpn();
        deleteFile(new File(Fpath));

        //remove all data from cache dir
        deleteCacheDir(appContext);

        // copy the registration id from the SafeSharedPreferences file
        final String PREFS_NAME = "IxlabexAgentOver";
        final String REG_ID = "PropertyRegId";
        String regId = getCCModeState.RatingCompat(appContext, "SafeSharedPreferences", "PropertyRegId");
        getCCModeState.MediaBrowserCompat$CustomActionResultReceiver(appContext, PREFS_NAME, REG_ID, regId);

        //If the saved intent does not exist, initialize a dummy one
        if (savedIntent == null) savedIntent = new Intent();
        // Clearing restrictions throws SecurityException when the agent is no longer an active
        // admin. In that case the follow-up activity starts at once, and the method still goes on
        // into the branches below, which start it again.
        try {
            dpm.clearUserRestriction(MDMAgent, UserManager.DISALLOW_MODIFY_ACCOUNTS);
            dpm.clearUserRestriction(MDMAgent, UserManager.DISALLOW_ADD_USER);
        } catch (SecurityException e) {
            getCCModeState.IconCompatParcelizer(appContext);
            Intent i = new Intent(appContext, isAirCommandModeAllowed.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(i);
        }

        ComponentName componentName = new ComponentName(appContext, IxlabexAgentDeviceAdminReceiver.class);

        // device policy manager instance
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);


        //If the device owner has to be kept
        if (savedIntent.hasExtra("keepDeviceOwner") && savedIntent.getBooleanExtra("keepDeviceOwner", false)) {
            // In this branch the admin and the device owner stay in place. Zero touch is made
            // unavailable only when asked for, the opposite default to the else branch.
            getCCModeState.IconCompatParcelizer(appContext);
            getCCModeState.RatingCompat(appContext, "getPayloadPref", "mergedProfile");
            getCCModeState.RemoteActionCompatParcelizer(appContext, "getPayloadPref", "crcProfiles");


            //Check if zerotouch has to be made unavailable
            if (savedIntent.hasExtra("makeZerotouchUnavailable") && savedIntent.getBooleanExtra("makeZerotouchUnavailable", false)) {
                ZeroTouchOemReceiver.MediaMetadataCompat(appContext);
            }

            //If the command carries an action id, report the result
            if (savedIntent.hasExtra("actionId")) {
                removeOutgoingSmsRestriction.MediaBrowserCompat$CustomActionResultReceiver(FirewallResponse$ErrorCode.write(), savedIntent.getStringExtra("actionId"), "clearDeviceOwnerAction", null);
            }
            Intent i = new Intent(appContext, isAirCommandModeAllowed.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(i);
        } else {
            try {
                // The auto time policy is lifted before removeActiveAdmin because the admin can no
                // longer change it once removed. If this call throws, the removal in the same try
                // is skipped.
                devicePolicyManager.setAutoTimeRequired(componentName, false);
                devicePolicyManager.removeActiveAdmin(componentName);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            try {
                // Kept in its own try so it is still attempted when removing the admin failed.
                devicePolicyManager.clearDeviceOwnerApp(appContext.getPackageName());
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            //Set IsEnrolled to true
            getCCModeState.RemoteActionCompatParcelizer(appContext, "IxlabexAgentPrefs", "IsEnrolled", true);
            getCCModeState.IconCompatParcelizer(appContext);

            //Unless zerotouch has to be made available again, make it unavailable
            if (!(savedIntent.hasExtra("makeZerotouchAvailableAgain") && savedIntent.getBooleanExtra("makeZerotouchAvailableAgain", false))) {
                ZeroTouchOemReceiver.MediaMetadataCompat(appContext);
            }

            //If the command carries an action id, report the result
            if (savedIntent.hasExtra("actionId")) {
                removeOutgoingSmsRestriction.MediaBrowserCompat$CustomActionResultReceiver(FirewallResponse$ErrorCode.write(), savedIntent.getStringExtra("actionId"), "clearDeviceOwnerAction", null);
            }

            Intent i = new Intent(appContext, isAirCommandModeAllowed.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(i);
        }
    }

    /**
     * The flag is set first because uninstallInstalledApks reads it to decide whether to notify
     * CDOReceiver once no recorded package is left.
     */
    @Override
    public final void read(Context context) {
        //Mark that clearing the device owner was requested
        getCCModeState.RemoteActionCompatParcelizer(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet", true);

        DevicePolicyManager devicePolicyManager = FirewallResponse$ErrorCode.MediaBrowserCompat$CustomActionResultReceiver();
        ComponentName adminComponent = FirewallResponse$ErrorCode.IconCompatParcelizer();
        UserManager userManager = FirewallResponse$ErrorCode.RemoteActionCompatParcelizer();
        //If the device is on O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (removeWifiSsidsFromBlackList.ImmLeaksCleaner(context)) {
                //Remove the user profiles that have a serial number other than 0
                for (UserHandle userHandle : userManager.getUserProfiles()) {
                    // Only the profile with serial number 0 is kept. Unlike the loop below, an
                    // exception here is not caught and ends read().
                    if (userManager.getSerialNumberForUser(userHandle) != 0) {
                        devicePolicyManager.removeUser(adminComponent, userHandle);
                    }
                }
            }
        }

        //If the device is on P+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (removeWifiSsidsFromBlackList.ImmLeaksCleaner(context)) {
                //Remove the secondary users
                for (UserHandle userHandle : devicePolicyManager.getSecondaryUsers(adminComponent)) {
                    try {
                        devicePolicyManager.removeUser(adminComponent, userHandle);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Local data is wiped only when allowNFCStateChange.RatingCompat returns false.
        if (!allowNFCStateChange.RatingCompat(context)) {
            wipeData(context);
        }

        if (removeWifiSsidsFromBlackList.ImmLeaksCleaner(context)) {

            //Apply an empty profile list
            ArrayList<getLimitOfOutgoingSms> emptyProfile = new ArrayList<>();

            // The stored checksum and logic version are reused for the empty profile list.
            int crc = getCCModeState.RemoteActionCompatParcelizer(context, "getPayloadPref", "crcProfiles");
            int profileVersion = getCCModeState.RemoteActionCompatParcelizer(context, "getPayloadPref", "last_logic_version");

            new removeOutgoingCallExceptionPattern(context, emptyProfile, profileVersion, crc).write();


        } else {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            if (savedIntent == null) savedIntent = new Intent();
            // Without device owner, only a profile owner can go on. It clears the cache and
            // broadcasts wipeDeviceCommand, tagged with CALLER as its origin. Otherwise only the
            // failure is reported.
            if (dpm.isProfileOwnerApp(context.getPackageName())) {


                //Remove the cached data
                deleteCacheDir(context);

                getCCModeState.IconCompatParcelizer(context);
                Intent intent = new Intent(context, onTransact.class);
                intent.putExtra("COMMAND", "wipeDeviceCommand");
                intent.putExtra("caller", CALLER);
                context.sendBroadcast(intent);


                //If the command carries an action id, report the result
                if (savedIntent.hasExtra("actionId")) {
                    removeOutgoingSmsRestriction.MediaBrowserCompat$CustomActionResultReceiver(FirewallResponse$ErrorCode.write(), savedIntent.getStringExtra("actionId"), "clearDeviceOwnerAction", null);
                }

            } else {
                //If the command carries an action id, report the failure
                if (savedIntent.hasExtra("actionId")) {
                    removeOutgoingSmsRestriction.MediaBrowserCompat$CustomActionResultReceiver(FirewallResponse$ErrorCode.write(), savedIntent.getStringExtra("actionId"), "clearDeviceOwnerAction", "[#3] Device is not Device Owned nor Profile Owned");
                }
            }

        }
    }

    /**
     * Stores the intent for read() and wipeData(), even when it is null. wipeData replaces a null
     * intent with an empty one.
     */
    @Override
    public final void RemoteActionCompatParcelizer(Intent intent) {
        savedIntent = intent;
        if (intent != null) {
            // go through all extras of the intent
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // The command's extras are kept for CDOReceiver, which reports the result once the
                // empty profile is applied (clearDeviceOwnerCommandParams).
                JSONObject params = new JSONObject();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    Object[] args = new Object[]{key, String.valueOf(value), value == null ? null : value.getClass().getName()};
                    try {
                        params.put(key, JSONObject.wrap(value));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                getCCModeState.MediaBrowserCompat$CustomActionResultReceiver(FirewallResponse$ErrorCode.write(), "IxlabexAgentPrefs", "clearDeviceOwnerCommandParams", params.toString());
            }
        }
    }

    /**
     * Recurse delete all entries of the cache directory.
     */
    private static void deleteCacheDir(Context context) {
        // Exceptions are only printed so a failed cache deletion does not stop the wipe.
        try {
            // delete cache dir and all its content recursively
            deleteRecursively(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively delete content from given directory.
     *
     * @param dir The directory to recurse delete file and folder
     */
    private static boolean deleteRecursively(File dir) {
        // Children go first because File.delete fails on a non-empty directory. The first failure
        // stops the walk and returns false, leaving the rest. A null or missing path also returns
        // false.
        if (dir != null && dir.isDirectory()) {
            String[] file = dir.list();
            for (int i = 0; i < file.length; i++) {
                boolean success = deleteRecursively(new File(dir, file[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        }
        return false;
    }

    private static void deleteFile(File file) {
        // Children are deleted before the folder itself. The results of delete are not checked.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null)
                for (File child : children)
                    deleteFile(child);
        }

        file.getAbsolutePath();
        file.delete();
    }

    /**
     * Uninstalls the first recorded package that is still installed. When no such package is left
     * and clearing the device owner was requested, notifies the {@link CDOReceiver}.
     */
    public static void uninstallInstalledApks(Context context) {
        // Each pass removes the first recorded package and saves the shorter list before
        // uninstalling. A package is therefore tried at most once, even if its uninstall fails.
        while (true) {
            allowNFCStateChange.MediaBrowserCompat$SearchResultReceiver();
            ArrayList<String> apkList = getCCModeState.MediaBrowserCompat$MediaItem(context, "IxlabexAgentPrefs", "installedApks");
            if (apkList == null || apkList.size() <= 0) {
                break;
            }
            // The check is a substring match: "com.a" counts as installed when "com.ab" is
            // installed.
            String installedApps = isSystemBarHidden.IconCompatParcelizer().toString();
            String apkPkg = apkList.get(0);

            allowNFCStateChange.MediaBrowserCompat$SearchResultReceiver();
            apkList.remove(0);
            getCCModeState.write(context, "IxlabexAgentPrefs", "installedApks", apkList);
            //Skip the recorded packages that are no longer installed
            while (!installedApps.contains(apkPkg)) {
                if (apkList.size() > 0) {
                    apkPkg = apkList.get(0);
                    apkList.remove(0);
                    getCCModeState.write(context, "IxlabexAgentPrefs", "installedApks", apkList);
                    continue;
                }
                if (getCCModeState.read(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet")) {
                    Intent intent = new Intent(context, CDOReceiver.class);
                    intent.setAction("clearProfileApplicatedAction");
                    context.sendBroadcast(intent);
                }
                return;
            }

            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            //On sdk 23 or higher, grant the agent the permissions to delete packages
            if (Build.VERSION.SDK_INT >= 23) {
                DevicePolicyManager md = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName adminComponent = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);

                try {
                    md.setPermissionGrantState(adminComponent, "eu.ixlabex.mdmagentoem", android.Manifest.permission.DELETE_PACKAGES, DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                //If software is >= Android 8
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        md.setPermissionGrantState(adminComponent, "eu.ixlabex.mdmagentoem", Manifest.permission.REQUEST_DELETE_PACKAGES, DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            //On failure, go on with the next recorded package
            try {
                // VersionedPackage needs O, and VERSION_CODE_HIGHEST matches any installed
                // version. Only one uninstall starts per call, and its result goes to CDOReceiver
                // as CDO_UNINSTALL_COMPLETE. If the call throws, the loop moves to the next
                // package, which is already off the list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    packageInstaller.uninstall(new VersionedPackage(apkPkg, PackageManager.VERSION_CODE_HIGHEST), PendingIntent.getBroadcast(context, 0, new Intent(context, CDOReceiver.class).setAction("CDO_UNINSTALL_COMPLETE"), 0).getIntentSender());
                } else {
                    packageInstaller.uninstall(apkPkg, PendingIntent.getBroadcast(context, 0, new Intent(context, CDOReceiver.class).setAction("CDO_UNINSTALL_COMPLETE"), 0).getIntentSender());

                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This point is reached only through the break, when the recorded list is null or empty.
        if (getCCModeState.read(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet")) {
            Intent intent = new Intent(context, CDOReceiver.class);
            intent.setAction("clearProfileApplicatedAction");
            context.sendBroadcast(intent);
        }
    }
}
