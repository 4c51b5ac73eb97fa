/*
 * Applies a stored runtime-permission policy to installed packages through DevicePolicyManager,
 * then reports to PayloadApplicationReceiver. The policy is a JSON object. Its "default" key picks
 * the device-wide permission policy and a fallback grant state, and its "locationPrivacy" key sets
 * a stored flag. Every other key is a package name mapping group names such as "SMS" to "allow",
 * "deny" or "default". execute reads the last received payload from preferences, while
 * applyStoredPolicy reads RuntimePolicyStore for a given package list. Both set the static
 * defaultGrant before parseGrant runs, because "default" strings and uncovered permissions resolve
 * to it.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationSnapshotSender implements PayloadHandler {
    /**
     * Fixed permission lists per group name; permissionsFor returns these arrays themselves, so
     * writing into a returned array changes it for every later lookup.
     */
    private static String[] calendarPermissions = new String[] {
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
    };
    private static String[] contactsPermissions = new String[] {
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS",
            "android.permission.GET_ACCOUNTS"
    };
    private static String[] locationPermissions = new String[] {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };
    private static String[] microphonePermissions = new String[] {
            "android.permission.RECORD_AUDIO"
    };
    private static String[] phonePermissions = new String[] {
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_CALL_LOG",
            "android.permission.CALL_PHONE",
            "android.permission.WRITE_CALL_LOG",
            "com.android.voicemail.permission.ADD_VOICEMAIL",
            "android.permission.USE_SIP",
            "android.permission.PROCESS_OUTGOING_CALLS"
    };
    private static String[] sensorsPermissions = new String[] {
            "android.permission.BODY_SENSORS",
            "android.permission.CAMERA"
    };
    private static String[] smsPermissions = new String[] {
            "android.permission.SEND_SMS",
            "android.permission.RECEIVE_SMS",
            "android.permission.READ_SMS",
            "android.permission.RECEIVE_WAP_PUSH",
            "android.permission.RECEIVE_MMS"
    };
    private static String[] storagePermissions = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Fallback grant state derived from the "default" setting and shared by execute,
     * applyGroupPolicy, parseGrant and applyStoredPolicy; the policy applied last decides what a
     * later "default" grant string means.
     */
    private static int defaultGrant;
    /**
     * Set by setIntent; its "UUID" extra goes into the finish broadcast, so setIntent must run
     * before execute.
     */
    private Intent payloadIntent;

    @Override
    public final void execute(Context context) {
        // Below Android M runtime permissions and these DevicePolicyManager calls are absent, so
        // policy handling is skipped and only the finish broadcast is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A device owner passes the owner check directly; otherwise the package is asked about
            // as a profile owner.
            boolean hasLegacyPrivileges =
                    OwnerUtils.isDeviceOwner(context);
            boolean isProfileOwner;

            if (hasLegacyPrivileges) {
                isProfileOwner = true;
            } else {
                DevicePolicyManager devicePolicyManager =
                        (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                isProfileOwner =
                        devicePolicyManager.isProfileOwnerApp(context.getPackageName());
            }

            // Any exception in this block, including a missing or malformed stored payload, stops
            // policy handling and sends a "payloadFail" broadcast with errorType 1; the finish
            // broadcast still follows.
            if (isProfileOwner) {
                try {
                    JSONObject config =
                            PrefsHelper.getJsonObject(
                                    context, "IxlabexAgentPrefs", "LastRuntimePayloadReceived");
                    DevicePolicyManager devicePolicyManager =
                            (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                    ComponentName adminComponent =
                            IxlabexAgentDeviceAdminReceiver.getComponentName(context);
                    // With no "default" key the policy is user, which means prompt.
                    String defaultSetting =
                            config.has("default") ? config.getString("default") : "user";
                    boolean hasLocationPrivacy = config.has("locationPrivacy");

                    if (hasLocationPrivacy) {
                        // Location privacy on means location services count as not enabled
                        if (config.getBoolean("locationPrivacy")) {
                            PrefsHelper.putBoolean(
                                    context, "IxlabexAgentPrefs", "locationServicesHaveBeenEnabled", false);
                        } else {
                            PrefsHelper.putBoolean(
                                    context, "IxlabexAgentPrefs", "locationServicesHaveBeenEnabled", true);
                        }
                    }

                    int defaultPolicy;

                    // The match ignores case, so "Deny" and "DENY" both give auto-deny; any other
                    // value, "user" included, gives prompt.
                    if (defaultSetting.equalsIgnoreCase("deny")) {
                        defaultPolicy = DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY;
                    } else if (defaultSetting.equalsIgnoreCase("allow")) {
                        defaultPolicy = DevicePolicyManager.PERMISSION_POLICY_AUTO_GRANT;
                    } else {
                        defaultPolicy = DevicePolicyManager.PERMISSION_POLICY_PROMPT;
                    }

                    if (defaultSetting != null) {
                        // This sets the device-wide policy for future permission requests; the
                        // per-package grant states below are set separately.
                        devicePolicyManager.setPermissionPolicy(adminComponent, defaultPolicy);
                    }

                    // The names from AppListStore are package names: they are matched against
                    // config keys and passed as the package to setPermissionGrantState.
                    ArrayList<String> permissionGroups = new ArrayList<>();
                    JSONArray permissionGroupsArray = AppListStore.getPackageNames();

                    for (int i = 0; i < permissionGroupsArray.length(); i++) {
                        permissionGroups.add(permissionGroupsArray.getString(i));
                    }

                    // The two control keys are removed first so that only per-package entries are
                    // left when the keys are matched below.
                    config.remove("default");
                    config.remove("locationPrivacy");

                    // Holds the packages that are in the app list and also have their own entry in
                    // config; config keys for packages outside the list are ignored.
                    ArrayList<String> keysInList = new ArrayList<>();
                    Iterator<String> keys = config.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();

                        if (permissionGroups.contains(key)) {
                            keysInList.add(key);
                        }
                    }

                    // Example: "allow" gives auto-grant and so GRANTED; "user" gives prompt and
                    // GRANT_STATE_DEFAULT, which leaves the choice to the user.
                    if (defaultPolicy == DevicePolicyManager.PERMISSION_POLICY_AUTO_GRANT) {
                        defaultGrant = DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED;
                    } else if (defaultPolicy == DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY) {
                        defaultGrant = DevicePolicyManager.PERMISSION_GRANT_STATE_DENIED;
                    } else {
                        defaultGrant = DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT;
                    }

                    // Listed packages without their own entry get every dangerous permission they
                    // request set to the fallback.
                    for (String permissionGroup : permissionGroups) {
                        if (!keysInList.contains(permissionGroup)) {
                            grantGroup(context, permissionGroup, defaultGrant);
                        }
                    }

                    // A fresh iterator is needed because the first one is used up; config has not
                    // changed since, so the same keys come back.
                    Iterator<String> keysIterator = config.keys();

                    while (keysIterator.hasNext()) {
                        String permissionGroup = keysIterator.next();

                        if (keysInList.contains(permissionGroup)) {
                            applyGroupPolicy(context, permissionGroup, config);
                        }
                    }
                } catch (Exception exception) {
                    // errorType 1 marks a failure of the whole payload, as opposed to the
                    // per-package errorType 2 sent by applyGroupPolicy.
                    Intent failureIntent = new Intent(
                            AppContextHolder.get(),
                            PayloadApplicationReceiver.class);
                    failureIntent.setAction("payloadFail");
                    failureIntent.putExtra("payloadType", 5);
                    failureIntent.putExtra("errorType", 1);
                    failureIntent.putExtra("errorMessage", exception.getMessage());
                    context.sendBroadcast(failureIntent);
                    exception.printStackTrace();
                }
            }
        }

        // Sent on every path, also below M or without owner rights, carrying the payload's UUID or
        // -1 when the intent has none.
        Intent finishIntent = new Intent(
                AppContextHolder.get(),
                PayloadApplicationReceiver.class);
        finishIntent.setAction("finishPayloadAction");
        finishIntent.putExtra("payloadUuid", payloadIntent.getIntExtra("UUID", -1));
        finishIntent.putExtra("payloadType", 5);
        context.sendBroadcast(finishIntent);
    }

    /**
     * Applies one package's entry: each group name in it selects a fixed permission list set to
     * that group's grant state, and the package's other requested dangerous permissions get
     * defaultGrant. Example: {"SMS":"deny"} for a package requesting READ_SMS and
     * ACCESS_FINE_LOCATION sets all five SMS permissions to DENIED and ACCESS_FINE_LOCATION to the
     * fallback.
     */
    private static void applyGroupPolicy(Context context, String group, JSONObject policy) {
        DevicePolicyManager devicePolicyManager =
                (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName adminComponent =
                IxlabexAgentDeviceAdminReceiver.getComponentName(context);
        List<PermissionInfo> permissionInfos =
                listDangerousPermissions(context, group);
        // Starts as the package's requested dangerous permissions; names covered by an explicit
        // setting are removed, leaving those that take the fallback. Stays empty when the package
        // is not found.
        ArrayList<String> requestedPermissions = new ArrayList<>();

        if (permissionInfos == null) {
            new ArrayList<>();
        } else {
            for (PermissionInfo permissionInfo : permissionInfos) {
                requestedPermissions.add(permissionInfo.name);
            }
        }

        try {
            JSONObject permissionsSetting = policy.getJSONObject(group);
            Iterator<String> keys = permissionsSetting.keys();

            while (keys.hasNext()) {
                String permissionGroup = keys.next();
                // An unknown group name gives an empty array, so its setting is ignored.
                String[] permissionArray = permissionsFor(permissionGroup);

                for (String permission : permissionArray) {
                    int grantState =
                            parseGrant(permissionsSetting.getString(permissionGroup));

                    try {
                        // Each call is caught on its own so that one rejected permission does not
                        // stop the others.
                        devicePolicyManager.setPermissionGrantState(
                                adminComponent, group, permission, grantState);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        if (requestedPermissions.contains(permission)) {
                            requestedPermissions.remove(permission);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            // Runs only when the whole entry was read, since a JSON error jumps past it.
            for (String permission : requestedPermissions) {
                try {
                    devicePolicyManager.setPermissionGrantState(
                            adminComponent, group, permission, defaultGrant);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } catch (org.json.JSONException exception) {
            // A missing or non-object entry for the package lands here; execute goes on with the
            // next package.
            Intent failureIntent = new Intent(
                    AppContextHolder.get(),
                    PayloadApplicationReceiver.class);
            failureIntent.setAction("payloadFail");
            failureIntent.putExtra("payloadType", 5);
            failureIntent.putExtra("errorType", 2);
            failureIntent.putExtra("errorMessage", exception.getMessage());
            context.sendBroadcast(failureIntent);
            exception.printStackTrace();
        }
    }

    /**
     * Matches ignoring case; any other name gives an empty array.
     */
    public static String[] permissionsFor(String group) {
        if (group.equalsIgnoreCase("CALENDAR")) {
            return calendarPermissions;
        }

        if (group.equalsIgnoreCase("SENSORS")) {
            return sensorsPermissions;
        }

        if (group.equalsIgnoreCase("CONTACTS")) {
            return contactsPermissions;
        }

        if (group.equalsIgnoreCase("PHONE")) {
            return phonePermissions;
        }

        if (group.equalsIgnoreCase("SMS")) {
            return smsPermissions;
        }

        if (group.equalsIgnoreCase("STORAGE")) {
            return storagePermissions;
        }

        if (group.equalsIgnoreCase("LOCATION")) {
            return locationPermissions;
        }

        if (group.equalsIgnoreCase("MICROPHONE")) {
            return microphonePermissions;
        }

        return new String[0];
    }

    /**
     * "default" resolves to the current defaultGrant, so it only has meaning after a policy has
     * set that field; any unrecognised string gives GRANT_STATE_DEFAULT.
     */
    public static int parseGrant(String grantString) {
        if (grantString.equalsIgnoreCase("deny")) {
            return DevicePolicyManager.PERMISSION_GRANT_STATE_DENIED;
        }

        if (grantString.equalsIgnoreCase("allow")) {
            return DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED;
        }

        if (grantString.equalsIgnoreCase("default")) {
            return defaultGrant;
        }

        return DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT;
    }

    /**
     * Returns false and changes nothing when the package is not found; otherwise sets every
     * requested dangerous permission to the grant and returns true. setPermissionGrantState
     * exceptions are not caught here and reach the caller.
     */
    private static boolean grantGroup(Context context, String group, int grant) {
        DevicePolicyManager devicePolicyManager =
                (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName adminComponent =
                IxlabexAgentDeviceAdminReceiver.getComponentName(context);
        List<PermissionInfo> permissionInfos =
                listDangerousPermissions(context, group);

        if (permissionInfos == null) {
            return false;
        }

        for (PermissionInfo permissionInfo : permissionInfos) {
            String fullyQualifiedName = permissionInfo.name;
            devicePolicyManager.setPermissionGrantState(
                    adminComponent, group, permissionInfo.name, grant);
        }

        return true;
    }

    /**
     * Returns null when the package is not found or the name is null, otherwise the requested
     * dangerous permissions, which may be an empty list; permissions whose info cannot be found
     * are skipped.
     */
    private static List<PermissionInfo> listDangerousPermissions(Context context, String group) {
        List<PermissionInfo> permissions = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        try {
            packageInfo = packageManager.getPackageInfo(group, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException | NullPointerException exception) {
            return null;
        }

        if (packageInfo.requestedPermissions != null) {
            for (String requestedPermission : packageInfo.requestedPermissions) {
                try {
                    PermissionInfo permissionInfo =
                            packageManager.getPermissionInfo(requestedPermission, 0);

                    // getProtection exists from API 28; older versions mask protectionLevel with
                    // PROTECTION_MASK_BASE because it can carry flag bits, so a dangerous
                    // permission with extra flags still matches.
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (permissionInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS) {
                            permissions.add(permissionInfo);
                        }
                    } else if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                            == PermissionInfo.PROTECTION_DANGEROUS) {
                        permissions.add(permissionInfo);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }

        return permissions;
    }

    @Override
    public final void setIntent(Intent intent) {
        payloadIntent = intent;
        intent.getIntExtra("UUID", -1);
    }

    // The other names the callers use for the methods of this class.

    public static void send(Context context, ArrayList<String> packageNames) {
        // Both entry points run the same stored-policy pass over the given packages.
        applyStoredPolicy(context, packageNames);
    }

    public static void sendJustInstalledApps(Context context, ArrayList<String> packageNames) {
        applyStoredPolicy(context, packageNames);
    }

    public static String[] getPermissionsFor(String group) {
        return permissionsFor(group);
    }

    public static int toGrantState(String grantString) {
        return parseGrant(grantString);
    }

    /**
     * Applies the RuntimePolicyStore policy to the given packages and does nothing when the policy
     * is null. Unlike execute, it sends no broadcasts, never calls setPermissionPolicy and does
     * not store the locationPrivacy flag. It edits the policy object and the caller's list in
     * place: packages handled by their own entry are removed from the list, and the rest get the
     * fallback.
     */
    public static void applyStoredPolicy(Context context, ArrayList<String> permissionGroups) {
        JSONObject policy =
                RuntimePolicyStore.getPolicy(context);

        if (policy != null) {
            String defaultSetting = "user";
            int defaultPolicy;

            // If reading "default" fails, the value stays "user", which gives the prompt policy.
            try {
                defaultSetting =
                        policy.has("default") ? policy.getString("default") : "user";
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                policy.remove("default");
            } catch (Exception ignored) {
            }

            try {
                policy.remove("locationPrivacy");
            } catch (Exception ignored) {
            }

            if (defaultSetting.equalsIgnoreCase("deny")) {
                defaultPolicy = DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY;
            } else if (defaultSetting.equalsIgnoreCase("allow")) {
                defaultPolicy = DevicePolicyManager.PERMISSION_POLICY_AUTO_GRANT;
            } else {
                defaultPolicy = DevicePolicyManager.PERMISSION_POLICY_PROMPT;
            }

            int defaultGrant;

            if (defaultPolicy == DevicePolicyManager.PERMISSION_POLICY_AUTO_GRANT) {
                defaultGrant = DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED;
            } else if (defaultPolicy == DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY) {
                defaultGrant = DevicePolicyManager.PERMISSION_GRANT_STATE_DENIED;
            } else {
                defaultGrant = DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT;
            }

            // Written to the static field before parseGrant runs, so "default" strings use this
            // policy's fallback.
            LocationSnapshotSender.defaultGrant = defaultGrant;
            Iterator<String> keys = policy.keys();

            while (keys.hasNext()) {
                String permissionGroup = keys.next();

                // Only packages in the given list are handled; policy keys for other packages are
                // ignored.
                if (permissionGroups.contains(permissionGroup)) {
                    DevicePolicyManager devicePolicyManager =
                            (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                    ComponentName adminComponent =
                            IxlabexAgentDeviceAdminReceiver.getComponentName(context);
                    List<PermissionInfo> permissionInfos =
                            listDangerousPermissions(context, permissionGroup);
                    ArrayList<String> requestedPermissions = new ArrayList<>();

                    if (permissionInfos == null) {
                        new ArrayList<>();
                    } else {
                        for (PermissionInfo permissionInfo : permissionInfos) {
                            requestedPermissions.add(permissionInfo.name);
                        }
                    }

                    try {
                        JSONObject permissionsSetting = policy.getJSONObject(permissionGroup);
                        Iterator<String> permissionKeys = permissionsSetting.keys();

                        while (permissionKeys.hasNext()) {
                            String group = permissionKeys.next();
                            String[] permissionArray = permissionsFor(group);

                            for (String permission : permissionArray) {
                                int grantState =
                                        parseGrant(permissionsSetting.getString(group));

                                try {
                                    devicePolicyManager.setPermissionGrantState(
                                            adminComponent, permissionGroup, permission, grantState);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }

                                try {
                                    if (requestedPermissions.contains(permission)) {
                                        requestedPermissions.remove(permission);
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }

                        for (String permission : requestedPermissions) {
                            try {
                                devicePolicyManager.setPermissionGrantState(
                                        adminComponent, permissionGroup, permission, defaultGrant);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } catch (org.json.JSONException exception) {
                        // A bad entry is only logged; the package is still removed below, so it
                        // does not get the fallback either.
                        exception.printStackTrace();
                    }

                    // Removing from the list is possible here because the loop walks the policy
                    // keys, not the list.
                    permissionGroups.remove(permissionGroup);
                }
            }

            // Listed packages with no entry in the policy get the fallback; grantGroup exceptions
            // reach the caller.
            for (String permissionGroup : permissionGroups) {
                grantGroup(context, permissionGroup, defaultGrant);
            }
        }
    }
}
