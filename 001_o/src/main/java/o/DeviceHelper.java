/*
 * Collects static helpers for a device-admin agent. They grant an app its dangerous runtime
 * permissions through DevicePolicyManager, switch to the first user profile, and check stored
 * lists, accounts and app-op access. Others read restriction ids from stored profile JSON and turn
 * event ids plus payloads into text. The helpers keep no state of their own and read shared data
 * only through PreferenceStore, JsonListStore and the app context providers.
 * grantRuntimePermissions relies on getDangerousPermissions and turns its null result (package not
 * installed) into false. Most errors are caught and printed, so callers get false, null, or an
 * empty list or object instead of an exception.
 */
package o;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceHelper implements Runnable{
    /**
     * Built once in the static initializer; the constructor is private, so no other instance is
     * created outside this class.
     */
    public static final DeviceHelper INSTANCE;
    static {
        DeviceHelper deviceHelper = new DeviceHelper();
        INSTANCE = deviceHelper;
    }

    private DeviceHelper() {
        super();
    }

    public static final class Holder {
    }

    /**
     * Grants each dangerous permission that packageName requests, one setPermissionGrantState call
     * each, acting as the agent's device admin receiver component. It returns false for an unknown
     * package, at the first grant the system refuses, or on a SecurityException. Grants made
     * before that point are kept and not undone. A package that requests no dangerous permissions
     * gives an empty list, and so true.
     */
    public static boolean grantRuntimePermissions(Context context, String packageName) {
        final DevicePolicyManager manager = (DevicePolicyManager)context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName cn = IxlabexAgentDeviceAdminReceiver.getComponentName(context);
        List<PermissionInfo> permissions = DeviceHelper.getDangerousPermissions(context, packageName);
        if (permissions == null) {
            return false;
        }

        Iterator<PermissionInfo> iterator = permissions.iterator();

        while(iterator.hasNext()) {
            PermissionInfo permission = iterator.next();

            try {
                if (!manager.setPermissionGrantState(cn, packageName, permission.name, DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED)) {
                    return false;
                }
            } catch (SecurityException e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns null only when the package itself is not installed, so the caller can tell that
     * apart from an empty result. Each requested name is resolved through PackageManager, and
     * names the system does not know throw NameNotFoundException and are left out.
     */
    private static List<PermissionInfo> getDangerousPermissions(Context context, String packageName) {
        ArrayList<PermissionInfo> dangerPermissions = new ArrayList<>();
        PackageInfo packageInfo;

        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0x00001000);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        // requestedPermissions is null when nothing is present, which yields an empty list rather
        // than null.
        if (packageInfo.requestedPermissions != null) {
            String[] requestedPermissions = packageInfo.requestedPermissions;

            for (String s : requestedPermissions) {
                try {
                    PermissionInfo permissionInfo = packageManager.getPermissionInfo(s, 0);
                    // getProtection() exists only from API 28. Before that, the base type is found
                    // by masking protectionLevel with PROTECTION_MASK_BASE, so extra flag bits on
                    // top of a dangerous level still match.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                            dangerPermissions.add(permissionInfo);
                        }
                    } else if (permissionInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerPermissions.add(permissionInfo);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Continue on
                }
            }
        }

        return dangerPermissions;
    }

    /**
     * Linear, case-sensitive scan of the stored JSON array for an exact match. A JSONException on
     * any element ends the scan and returns false, even if a later element would match; a null
     * value never matches.
     */
    public static boolean isStringInStoredList(String value) {
        try {
            JSONArray jsonArray = JsonListStore.getJsonList();
            for (int i = 0; i < jsonArray.length(); i++) {
                String packageName = jsonArray.getString(i);
                if (packageName.equals(value)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Switches to the first entry of getUserProfiles(), but only when UserSwitchGuard allows a
     * switch and the stored isUserSwitchForbidden flag is true. The flag is read through
     * ApplicationHolder's context, not the context passed in. Nothing here catches exceptions, so
     * an empty profile list or a refused switchUser call reaches the caller.
     */
    public static void switchToFirstProfile(Context context) {
        if (UserSwitchGuard.canSwitchUser(context)) {
            boolean isUserSwitchingForbidden = PreferenceStore.getBoolean(ApplicationHolder.getContext(), "getPayloadPref", "isUserSwitchForbidden");
            final DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            final ComponentName adminName = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
            // Sent whenever the guard passes, even when the flag is false and no switch follows.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

            if (isUserSwitchingForbidden) {
                List<UserHandle> noction = ((UserManager) context.getSystemService(Context.USER_SERVICE)).getUserProfiles();
                // Index 0 is taken as the target, so the order of the returned list decides which
                // user is chosen.
                UserHandle parentUserHandle = noction.get(0);

                dpm.switchUser(adminName, parentUserHandle);
            }
        }
    }

    /**
     * Same guard, flag and broadcast as switchToFirstProfile, but the switch itself runs 2500 ms
     * later. DevicePolicyManager and the profile list are looked up when the callback runs, so
     * they reflect the state at that moment. Any exception there is printed instead of reaching
     * the caller. The context stays referenced by the callback until it runs.
     */
    public static void switchToFirstProfileDelayed(final Context context) {
        if (UserSwitchGuard.canSwitchUser(context)) {
            boolean isUserSwitchingForbidden = PreferenceStore.getBoolean(ApplicationHolder.getContext(), "getPayloadPref", "isUserSwitchForbidden");
            final ComponentName adminName = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

            if (isUserSwitchingForbidden) {
                // Bound to the main looper, so the callback runs on the main thread whichever
                // thread calls this method.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            final DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                            final List<UserHandle> profiles = ((UserManager) context.getSystemService(Context.USER_SERVICE)).getUserProfiles();
                            UserHandle parentUserHandle = profiles.get(0);
                            dpm.switchUser(adminName, parentUserHandle);
                            // Removes any other queued posting of this same runnable from this
                            // handler; the run already in progress is not affected.
                            handler.removeCallbacks(this);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 2500);
            }
        }
    }

    /**
     * True only when some account on the device has the name stored as currentManagedAccount,
     * compared ignoring case. Without GET_ACCOUNTS granted it returns false before reading any
     * account. A null stored name never matches, and any exception also gives false.
     */
    public static boolean isManagedAccountPresent(Context context) {
        try {
            String managedAccountName = PreferenceStore.getString(context, "SafeSharedPreferences", "currentManagedAccount");
            boolean found = false;
            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

            if (PermissionHelper.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED)
                return false;

            Account[] accounts = accountManager.getAccounts();
            for (Account account : accounts) {
                if (account.name.equalsIgnoreCase(managedAccountName)) {
                    found = true;
                    break;
                }
            }
            return found;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects the ids of all restrictions named name, ignoring case, first from the profiles
     * stored under LastProfilesReceived, then from OldProfilesReceived. Each value in those
     * objects is itself a JSON string, parsed into a RestrictionProfile. Ids from the latest
     * profiles are added as found, so duplicates there remain. Example: latest gives [3] and old
     * gives [3, 7], so the result is [3, 7].
     */
    public static ArrayList<Integer> getRestrictionIdsForName(Context context, String name) {
        ArrayList<Integer> idList = new ArrayList<>();
        try {
            JSONObject json = PreferenceStore.getJsonObject(context, "getPayloadPref", "LastProfilesReceived");
            JSONObject oldJson = PreferenceStore.getJsonObject(context, "getPayloadPref", "OldProfilesReceived");
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                // A malformed entry only skips that one profile; the loop goes on with the next
                // key.
                try {
                    String keyValue = keys.next();
                    String restrictionString = json.getString(keyValue);
                    JSONObject restrictionJson = new JSONObject(restrictionString);
                    RestrictionProfile restrictionProfile = new RestrictionProfile(restrictionJson);
                    for (Restriction profile : restrictionProfile.restrictions) {
                        if (profile.name.equalsIgnoreCase(name))
                            idList.add(profile.id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            keys = oldJson.keys();
            while (keys.hasNext()) {
                try {
                    String keyValue = keys.next();
                    String restrictionString = oldJson.getString(keyValue);
                    JSONObject restrictionJson = new JSONObject(restrictionString);
                    RestrictionProfile restrictionProfile = new RestrictionProfile(restrictionJson);
                    for (Restriction profile : restrictionProfile.restrictions) {
                        if (profile.name.equalsIgnoreCase(name)) {
                            // contains compares boxed Integers by value, so an id already taken
                            // from the latest profiles is not added again.
                            if (!idList.contains(profile.id))
                                idList.add(profile.id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (NullPointerException ex) {
            // Reached when either stored object or a restriction name is null; the ids gathered up
            // to that point are still returned.
            ex.printStackTrace();
        }
        return idList;
    }

    /**
     * Null gives an empty list. An element that fails getString is printed and skipped, so the
     * list can be shorter than the array; order is otherwise kept.
     */
    public static ArrayList<String> jsonArrayToList(JSONArray jArr) {
        ArrayList<String> list = new ArrayList<>();
        if (jArr == null)
            return list;

        for (int i = 0; i < jArr.length(); i++) {
            try {
                String item = jArr.getString(i);
                list.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Copies the strings in list order into a new JSONArray; the list passed in is not changed.
     */
    public static JSONArray listToJsonArray(ArrayList<String> mList) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < mList.size(); i++)
            result.put(mList.get(i));
        return result;
    }

    /**
     * Checks the op for this app's own uid and package. Only MODE_ALLOWED counts, so MODE_DEFAULT,
     * MODE_IGNORED and MODE_ERRORED all give false.
     */
    public static boolean hasUsageStatsAccess() {
        AppOpsManager appOps = (AppOpsManager)
                AppContextProvider.getContext().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), AppContextProvider.getContext().getPackageName());
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * From API 29 (Q) it reports access without checking. Below that, the change-Wi-Fi-state op is
     * checked for this app and only MODE_ALLOWED gives true.
     */
    public static boolean hasChangeWifiStateAccess() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                return true;

            AppOpsManager appOps = (AppOpsManager)
                    AppContextProvider.getContext().getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow("android:change_wifi_state",
                    Process.myUid(), AppContextProvider.getContext().getPackageName());
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Exception ex) {
        }
        // Access is assumed when the check itself fails.
        return true;
    }

    /**
     * Puts the device-wide received and sent byte totals since boot from TrafficStats under RxB
     * and TxB. If either counter is UNSUPPORTED, the object is left empty.
     */
    public static JSONObject getTrafficStatsJson() {
        JSONObject obj = new JSONObject();
        long mobileRX = TrafficStats.getTotalRxBytes();
        long mobileTX = TrafficStats.getTotalTxBytes();
        if (mobileRX != TrafficStats.UNSUPPORTED && mobileTX != TrafficStats.UNSUPPORTED) {
            try {
                obj.put("RxB", mobileRX);
                obj.put("TxB", mobileTX);
            } catch (Exception ex) {
                // Resets to an empty object, so a put that failed halfway never leaves RxB without
                // TxB; callers see both keys or none.
                obj = new JSONObject();
            }
        } else {
            obj = new JSONObject();
        }
        return obj;
    }

    // Builds a readable message for an event id and its payload; returns null for unknown ids.
    public static String describeEvent(int eventId, Object data) {
        // Each id is tested by its own if, and since the ids differ, at most one branch sets msg.
        // Most branches catch their own exception, so a payload of the wrong type or an array that
        // is too short also yields null.
        String msg = null;
        try {
            // For these ids the payload must already be a String. Any other type throws
            // ClassCastException, which the outer catch swallows, giving null.
            if (eventId == 210002 ||
                    eventId == 210033 ||
                    eventId == 210003 ||
                    eventId == 210004)
                msg = (String) data;
            // The payload array is read at indices 0 and 4, so it needs at least five elements.
            // The two strings become a JSON object such as {"packageName":"p","sei":"s"}.
            if (eventId == 210005) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    String sei = (String) objArray[4];
                    JSONObject objToSend = new JSONObject();
                    objToSend.put("packageName", packageName);
                    objToSend.put("sei", sei);
                    msg = objToSend.toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210034) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    Integer disabled = (Integer) objArray[3];
                    // Any positive value at index 3 counts as disabled: "p" at index 0 and 1 at
                    // index 3 give "PackageName p has camera disabled."
                    boolean isDisabled = disabled > 0;
                    msg = new StringBuilder()
                            .append("PackageName ")
                            .append(packageName)
                            .append(" has camera ")
                            .append(isDisabled ? "disabled." : "enabled.")
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210029) {
                try {
                    Object[] objArray = (Object[]) data;
                    Integer userId = (Integer) objArray[0];
                    String apkPath = (String) objArray[1];
                    // The Integer at index 0 decides the outcome, and above zero reads as success.
                    // On API 30 (R) and later, index 2 is also read and shown as the user, so the
                    // array needs three elements there; older versions read only the first two.
                    boolean success = userId > 0;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        msg = new StringBuilder()
                                .append("User ")
                                .append(objArray[2])
                                .append(" installed certificate ")
                                .append(apkPath)
                                .append(success ?
                                        " with success." : " without success.")
                                .toString();
                    } else {
                        msg = new StringBuilder()
                                .append("Installed certificate ")
                                .append(apkPath)
                                .append(success ?
                                        " with success." : " without success.")
                                .toString();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210030) {
                try {
                    Object[] objArray = (Object[]) data;
                    Integer userId = (Integer) objArray[0];
                    String apkPath = (String) objArray[1];
                    // As in the install case, index 0 above zero means success and index 2 is
                    // shown on R and later; only the wording changes to removal.
                    boolean success = userId > 0;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        msg = new StringBuilder()
                                .append("User ")
                                .append(objArray[2])
                                .append(" removed certificate ")
                                .append(apkPath)
                                .append(success ?
                                        " with success." : " without success.")
                                .toString();
                    } else {
                        msg = new StringBuilder()
                                .append("Removed certificate ")
                                .append(apkPath)
                                .append(success ?
                                        " with success." : " without success.")
                                .toString();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210031) {
                // Casting Object to int unboxes an Integer. A null or non-Integer payload throws
                // here, and the outer catch leaves the result null.
                int lockTaskMode = (int) data;
                msg = Integer.toString(lockTaskMode);
            }
            if (eventId == 210021) {
                try {
                    Object[] objectArray = (Object[]) data;
                    String packageName = (String) objectArray[0];
                    Integer keyguardFeatures = (Integer) objectArray[3];
                    msg = new StringBuilder()
                            .append("Package ")
                            .append(packageName)
                            .append(" disabled keyguard feature ")
                            .append(keyguardFeatures)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210007) {
                try {
                    Object[] objArray = (Object[]) data;
                    Integer successful = (Integer) objArray[0];
                    Integer strongAuth = (Integer) objArray[1];
                    // Index 0 is the outcome and index 1 the strong flag: [1, 0] gives "Successful
                    // authentication attempt." and [0, 1] gives "Unsuccessful strong
                    // authentication attempt."
                    boolean isSuccessful = successful > 0;
                    boolean isStrongAuth = strongAuth > 0;
                    msg = new StringBuilder()
                            .append(isSuccessful ?
                                    "Successful" : "Unsuccessful")
                            .append(isStrongAuth ? " strong" : "")
                            .append(" authentication attempt.")
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210026
                    || eventId == 210024
                    || eventId == 210025) {
                try {
                    Object[] objArray = (Object[]) data;
                    Integer success = (Integer) objArray[0];
                    String keyAlias = (String) objArray[1];
                    Integer resultCode = (Integer) objArray[2];
                    boolean isSuccessful = success > 0;
                    // 210026 maps to destroyed and 210024 to generated. The only other id that
                    // reaches here, 210025, maps to imported.
                    final String keyOperation = eventId
                            == 210026 ? "destroyed"
                            : eventId == 210024 ? "generated" : "imported";
                    msg = new StringBuilder()
                            .append("Cryptographic key ")
                            .append(keyAlias)
                            .append(" was ")
                            .append(isSuccessful ?
                                    "successfully " : "unsuccessfully ")
                            .append(keyOperation)
                            .append(" by process uid ")
                            .append(resultCode)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210032) {
                try {
                    Object[] objArray = (Object[]) data;
                    String keyAlias = (String) objArray[0];
                    // The key alias at index 0 and the Integer at index 1 are both printed as
                    // given.
                    Integer resultCode = (Integer) objArray[1];
                    msg = new StringBuilder()
                            .append("Failed cryptographic integrity check on key ")
                            .append(keyAlias)
                            .append(" on application uid ")
                            .append(resultCode)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210020) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    Integer maxFailedPassword = (Integer) objArray[3];
                    msg = new StringBuilder()
                            .append("Admin ")
                            .append(packageName)
                            .append(" has set max failed password attempts at ")
                            .append(maxFailedPassword)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210019) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    // Index 3 must hold a Long; an Integer there fails the cast, so the message
                    // stays null.
                    Long maxScreenLockTimeout = (Long) objArray[3];
                    msg = new StringBuilder()
                            .append("Admin ")
                            .append(packageName)
                            .append(" has set max screen lock timeout at ")
                            .append(maxScreenLockTimeout)
                            .append(" ms.")
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210013
                    || eventId == 210014) {
                try {
                    Object[] objArray = (Object[]) data;
                    String storagePath = (String) objArray[0];
                    String storageName = (String) objArray[1];
                    // Mount and unmount differ only in wording: 210013 with ["/mnt/x", "card"]
                    // gives "Mounted card on /mnt/x point."
                    boolean isMount = eventId == 210013;
                    msg = new StringBuilder()
                            .append(isMount ? "Mounted " : "Unmounted ")
                            .append(storageName)
                            .append(isMount ? " on " : " from ")
                            .append(storagePath)
                            .append(
                                    " point.")
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210009) {
                try {
                    Object[] objArray = (Object[]) data;
                    // Both indices must hold Strings, and both are printed unchanged into the boot
                    // message.
                    String bootState = (String) objArray[0];
                    String mode = (String) objArray[1];
                    msg = new StringBuilder()
                            .append("OS started. Boot state is ")
                            .append(bootState)
                            .append(". Dm-verity mode is ")
                            .append(mode)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210017) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    // Reads index 0 and indices 3 to 10, so the array needs at least eleven
                    // elements. A shorter one throws and leaves msg null.
                    Integer minLength = (Integer) objArray[3];
                    Integer quality = (Integer) objArray[4];
                    Integer minLetters = (Integer) objArray[5];
                    Integer minNonLetters = (Integer) objArray[6];
                    Integer minDigits = (Integer) objArray[7];
                    Integer minUpperCase = (Integer) objArray[8];
                    Integer minLowerCase = (Integer) objArray[9];
                    Integer minSymbols = (Integer) objArray[10];
                    msg = new StringBuilder()
                            .append("Password complexity set by ")
                            .append(packageName)
                            .append(" as min length ")
                            .append(minLength)
                            .append(", quality ")
                            .append(quality)
                            .append(", min letters ")
                            .append(minLetters)
                            .append(", min non-letters ")
                            .append(minNonLetters)
                            .append(", min digits ")
                            .append(minDigits)
                            .append(", min uppercase ")
                            .append(minUpperCase)
                            .append(", min lowercase ")
                            .append(minLowerCase)
                            .append(", min symbols ")
                            .append(minSymbols)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210016) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    // Index 3 must hold a Long, as in the screen lock timeout case; the value is
                    // printed unchanged with a ms suffix.
                    Long passwordExpirationTimeout = (Long) objArray[3];
                    msg = new StringBuilder()
                            .append("Password expiration timeout set by ")
                            .append(packageName)
                            .append(" as ")
                            .append(passwordExpirationTimeout)
                            .append(" ms")
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210018) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    Integer passwordHistoryLength = (Integer) objArray[3];
                    msg = new StringBuilder()
                            .append("Password history length set by ")
                            .append(packageName)
                            .append(" as ")
                            .append(passwordHistoryLength)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210022) {
                try {
                    Object[] objArray = (Object[]) data;
                    // Only index 0 is read, so a one-element array is enough.
                    String packageName = (String) objArray[0];
                    msg = new StringBuilder()
                            .append("Package ")
                            .append(packageName)
                            .append(" remotely locked the device.")
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210027) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    // Index 2 holds the restriction name and index 0 the admin package; index 1 is
                    // not read.
                    String restriction = (String) objArray[2];
                    msg = new StringBuilder()
                            .append("Restriction ")
                            .append(restriction)
                            .append(" added by admin ")
                            .append(packageName)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (eventId == 210028) {
                try {
                    Object[] objArray = (Object[]) data;
                    String packageName = (String) objArray[0];
                    String restriction = (String) objArray[2];
                    msg = new StringBuilder()
                            .append("Restriction ")
                            .append(restriction)
                            .append(" removed by admin ")
                            .append(packageName)
                            .toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception exc) {
        }
        return msg;
    }

    @Override
    public final void run() {
    }
}
