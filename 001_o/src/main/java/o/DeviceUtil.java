/*
 * Gathers device facts for a device-management agent, such as identifiers, network addresses,
 * memory, storage encryption, hardware features and password compliance, and applies a few
 * owner-level controls: self-granting phone permissions, pinning a home screen, suspending
 * personal apps, setting the location mode and a window restriction. Nearly all helpers are
 * static, reach system services through a passed Context or AgentContext, and many turn failures
 * into fixed fallback values instead of throwing. State that outlives a call lives in Prefs
 * stores: the chosen main launcher, memory reports, screen-active time counters and the last
 * password-compliance result. The instance side is a PolicyRule for the home launcher: build it
 * with a package name, then enforce pins that package's home activity and reports the outcome
 * through report. The last block maps alternate method names onto the same helpers.
 */
package o;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.UserManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.activity.GatewayActivity;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceUtil implements PolicyRule {
    public static final String TAG = "DeviceUtil";
    /**
     * Package whose home activity enforce pins; stays null with the no-argument constructor, and
     * enforce then returns without reporting anything.
     */
    private String homeLauncher;

    public DeviceUtil() {
    }

    public DeviceUtil(String homeLauncher) {
        this.homeLauncher = homeLauncher;
    }

    /**
     * Divides by 1024 up to three times, stopping once the value drops below 1024, and returns the
     * bare number with no unit. For example 5000000 becomes 4882 and then 4, so the caller gets
     * "4" and cannot tell which unit was reached. Values below 1024, zero and negatives are
     * returned unchanged.
     */
    public static String formatBytes(long val) {
        long bytes = val;
        if (bytes >= 1024) {
            bytes /= 1024;
            if (bytes >= 1024) {
                bytes /= 1024;
            }
            if (bytes >= 1024) {
                bytes /= 1024;
            }
        }
        return Long.toString(bytes);
    }

    public static boolean ensureAllFilesAccess(Context context) {
        // Below API 30 there is no all-files access permission to ask for, so access counts as
        // present.
        if (Build.VERSION.SDK_INT < 30) {
            return true;
        }
        if (Environment.isExternalStorageManager()) {
            return true;
        }
        // Without access, shows a toast and opens the system page for this package's all-files
        // access; false tells the caller that access is still missing and it has to check again
        // later, because the user's answer is not waited for here.
        Toast.makeText(context, context.getString(2131689865), 1).show();
        Uri uri = Uri.parse(String.format("package:%s", "eu.ixlabex.mdmagentoem"));
        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri);
        // The settings page is started from a plain Context, which needs this new-task flag set on
        // the intent.
        intent.setFlags(268435456);
        context.startActivity(intent);
        return false;
    }

    public static String getDeviceModel() {
        String str = Build.MODEL;
        return TextUtil.choose(str, str, Build.MANUFACTURER + " " + Build.MODEL);
    }

    public static String getAndroidVersionName() {
        Field[] m_cVersionCodes = Build.VERSION_CODES.class.getFields();
        ArraySequence sequence = ArraySequences.of(m_cVersionCodes, 0, m_cVersionCodes.length);
        Objects.requireNonNull(sequence);
        // Last Build.VERSION_CODES field whose value equals the running SDK level
        Object obj = new FieldSequenceFilter(sequence, SequenceSteps.stepOf(sequence), false)
                .where(SdkFieldPredicate.INSTANCE).lastMatch().value;
        if (obj != null) {
            return ((Field) obj).getName();
        }
        return AgentContext.getContext().getString(2131689881);
    }

    /**
     * Used as the filter for getAndroidVersionName. Build.VERSION_CODES fields are static, so
     * getInt ignores the object argument and reads the field's constant; the field matches when
     * that constant equals the running SDK level.
     */
    static boolean isCurrentSdkField(Field field) {
        try {
            return field.getInt(new Object()) == Build.VERSION.SDK_INT;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            // IllegalArgumentException: a field that is no int, as a test host's instrumentation adds
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Cuts the build id out of the fingerprint: it starts just after the first "RELEASE/" text and
     * ends at the next slash. For a fingerprint like
     * brand/product/device:13/TP1A.220624.014/1234:user/release-keys with release "13", the result
     * is "TP1A.220624.014".
     */
    public static String getBuildNumber() {
        String fDisp = Build.FINGERPRINT;
        try {
            String subDisp = Build.VERSION.RELEASE;
            String subDisp2 = subDisp + "/";
            // When the release text does not occur, indexOf gives -1 and substring throws, so the
            // catch below hands back the whole fingerprint unchanged.
            fDisp = fDisp.substring(fDisp.indexOf(subDisp2));
            fDisp = fDisp.replace(subDisp2, "");
            return fDisp.substring(0, fDisp.indexOf("/"));
        } catch (Exception e) {
            e.getMessage();
            return fDisp;
        }
    }

    /**
     * Returns one entry per enabled input method, so a package that offers several keyboards
     * appears several times. Any exception discards what was collected and yields an empty list.
     */
    public static ArrayList<String> getEnabledInputMethodPackages(Context context) {
        ArrayList<String> keyboardPackages = new ArrayList<>();
        final InputMethodManager imeManager = (InputMethodManager) context.getApplicationContext().getSystemService("input_method");
        try {
            for (final InputMethodInfo ime : imeManager.getEnabledInputMethodList()) {
                keyboardPackages.add(ime.getPackageName());
            }
            return keyboardPackages;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Lists installed packages that have a launch intent and are not hidden by this admin. Four
     * fixed package names, the agent's own among them, are left out and compared without regard to
     * case. isApplicationHidden needs the agent to be a device or profile owner, and this method
     * does not catch its failure.
     */
    public static ArrayList<PackageInfo> getLaunchablePackages(Context context) {
        final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");
        final ComponentName deviceAdminReceiver = IxlabexAgentDeviceAdminReceiver.getComponentName(context);
        final PackageManager packageManager = context.getPackageManager();
        ArrayList<PackageInfo> matches = new ArrayList<>();
        for (PackageInfo pkg : packageManager.getInstalledPackages(128)) {
            if (!devicePolicyManager.isApplicationHidden(deviceAdminReceiver, pkg.packageName) && !pkg.packageName.equalsIgnoreCase("eu.ixlabex.mdmagentoem") && !pkg.packageName.equalsIgnoreCase("eu.ixlabex.chimpalearn") && !pkg.packageName.equalsIgnoreCase("eu.ixlabex.chimpabazaar2") && !pkg.packageName.equalsIgnoreCase("eu.ixlabex.ixlabex24") && packageManager.getLaunchIntentForPackage(pkg.packageName) != null) {
                matches.add(pkg);
            }
        }
        return matches;
    }

    /**
     * Collects the device's phone numbers as a JSON array; without READ_PHONE_STATE it returns an
     * empty array at once. A permission check result other than 0 counts as not granted throughout
     * this class.
     */
    public static JSONArray getPhoneNumbers(Context context) {
        JSONArray phoneNumbers = new JSONArray();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (Permissions.check(context, "android.permission.READ_PHONE_STATE") != 0) {
            return phoneNumbers;
        }
        try {
            int i = Build.VERSION.SDK_INT;
            // From API 22 the numbers come from the active SIM subscriptions, skipping null or
            // empty ones; the single line-1 number is read only when no subscription gave a
            // number.
            if (i >= 22) {
                List<SubscriptionInfo> subscriptionInfo = SubscriptionManager.from(AgentContext.getContext()).getActiveSubscriptionInfoList();
                if (subscriptionInfo != null) {
                    subscriptionInfo.size();
                    for (SubscriptionInfo subscriptionInfo1 : subscriptionInfo) {
                        String simNumber = subscriptionInfo1.getNumber();
                        if (!(simNumber == null || simNumber.isEmpty())) {
                            phoneNumbers.put(simNumber);
                        }
                    }
                }
                if (phoneNumbers.length() <= 0) {
                    // From API 30, reading the line-1 number needs READ_PHONE_NUMBERS, so the
                    // agent first tries to grant it to itself through device policy; a failed
                    // grant is only logged and the read is tried anyway.
                    if (Build.VERSION.SDK_INT < 30) {
                        try {
                            phoneNumbers.put(telephonyManager.getLine1Number());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (Permissions.check(context, "android.permission.READ_PHONE_NUMBERS") != 0) {
                        try {
                            ((DevicePolicyManager) context.getSystemService("device_policy")).setPermissionGrantState(IxlabexAgentDeviceAdminReceiver.getComponentName(context), "eu.ixlabex.mdmagentoem", "android.permission.READ_PHONE_NUMBERS", 1);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        phoneNumbers.put(telephonyManager.getLine1Number());
                    } else {
                        phoneNumbers.put(telephonyManager.getLine1Number());
                    }
                }
            } else {
                phoneNumbers.put(telephonyManager.getLine1Number());
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return phoneNumbers;
    }

    /**
     * Reads the IMEI, via getImei from API 26 and via getDeviceId before that, and returns null
     * when the read fails. Missing phone permissions are first self-granted through device policy,
     * which works only while the agent is device or profile owner; below API 23 there is no
     * runtime grant, so a missing READ_PHONE_STATE ends the call with null.
     */
    public static String getImei(Context context) {
        String str = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (Permissions.check(context, "android.permission.READ_PHONE_STATE") != 0) {
            if (Build.VERSION.SDK_INT < 23) {
                return null;
            }
            try {
                ((DevicePolicyManager) context.getSystemService("device_policy")).setPermissionGrantState(IxlabexAgentDeviceAdminReceiver.getComponentName(context), "eu.ixlabex.mdmagentoem", "android.permission.READ_PHONE_STATE", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 26 && Permissions.check(context, "android.permission.READ_PHONE_NUMBERS") != 0) {
            try {
                ((DevicePolicyManager) context.getSystemService("device_policy")).setPermissionGrantState(IxlabexAgentDeviceAdminReceiver.getComponentName(context), "eu.ixlabex.mdmagentoem", "android.permission.READ_PHONE_NUMBERS", 1);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                str = telephonyManager.getImei();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else {
            try {
                str = telephonyManager.getDeviceId();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Resolves the default HOME activity and returns its package, or an empty string when nothing
     * resolves. While no default home app has been chosen, the system resolver activity comes back
     * instead, and its package is "android"; enforce checks for that value.
     */
    public static String getDefaultLauncherPackage(Context context) {
        PackageManager localPackageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo resolveInfo = localPackageManager.resolveActivity(intent, 65536);
        if (resolveInfo != null) {
            return resolveInfo.activityInfo.packageName;
        }
        return "";
    }

    /**
     * True when the current home package equals the stored main launcher, which is ignored if null
     * or empty, or equals the agent's own package.
     */
    public static boolean isDefaultLauncher(Context context) {
        String launcherPackage = getDefaultLauncherPackage(context);
        String mainLauncher = Prefs.getString(context, "SafeSharedPreferences", "mainLauncher");
        if (mainLauncher != null && !mainLauncher.equals("") && launcherPackage.equals(mainLauncher)) {
            return true;
        }
        return launcherPackage.equals(context.getPackageName());
    }

    /**
     * The stored mainLauncher value is compared with package names, so it holds a package. A
     * matching HOME activity is started with the LAUNCHER category; an alias is started through
     * its targetActivity, otherwise through its own name.
     */
    public static void openLauncher(Context context) {
        String mainLauncherActivity = Prefs.getString(context, "SafeSharedPreferences", "mainLauncher");
        if (!(mainLauncherActivity == null || mainLauncherActivity.equalsIgnoreCase(""))) {
            Intent intentHome = new Intent("android.intent.action.MAIN");
            intentHome.addCategory("android.intent.category.HOME");
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intentHome, 0)) {
                if (resolveInfo.activityInfo.packageName.equalsIgnoreCase(mainLauncherActivity)) {
                    ActivityInfo actInfo = resolveInfo.activityInfo;
                    String packageName = resolveInfo.activityInfo.packageName;
                    String str = actInfo.targetActivity;
                    Intent intentLauncher = new Intent("android.intent.action.MAIN");
                    intentLauncher.addCategory("android.intent.category.LAUNCHER");
                    intentLauncher.setFlags(270532608);
                    intentLauncher.setClassName(resolveInfo.activityInfo.packageName, actInfo.targetActivity != null ? actInfo.targetActivity : actInfo.name);
                    context.startActivity(intentLauncher);
                    return;
                }
            }
        }
        // Reached when no main launcher is stored or none of the HOME activities belongs to it:
        // the agent's own gateway activity is opened instead.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(270532608);
        intent.setClassName("eu.ixlabex.mdmagentoem", GatewayActivity.class.getName());
        context.startActivity(intent);
    }

    /**
     * Records every package that holds a preferred HOME activity, except the stored main launcher
     * and the agent itself, each at most once. The list replaces the stored blacklistedLaunchers
     * value, so an empty list is written when no other launcher is preferred.
     */
    public static void blacklistOtherLaunchers(Context context) {
        ArrayList<String> blacklistedPackages = new ArrayList<>();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");
        intentFilter.addCategory("android.intent.category.HOME");
        List<IntentFilter> intentFilterList = new ArrayList<>();
        intentFilterList.add(intentFilter);
        String mainLauncher = Prefs.getString(context, "SafeSharedPreferences", "mainLauncher");
        String agentPackage = context.getPackageName();
        List<ComponentName> preferredActivities = new ArrayList<>();
        context.getPackageManager().getPreferredActivities(intentFilterList, preferredActivities, null);
        for (ComponentName cn : preferredActivities) {
            String packageName = cn.getPackageName();
            if (!packageName.equals(mainLauncher) && !agentPackage.equals(packageName) && !blacklistedPackages.contains(packageName)) {
                blacklistedPackages.add(packageName);
            }
        }
        Prefs.putStringList(context, "IxlabexAgentPrefs", "blacklistedLaunchers", blacklistedPackages);
    }

    /**
     * False both when the device has no Bluetooth adapter and when the adapter query throws.
     */
    public static boolean isBluetoothEnabled() {
        boolean enabled = false;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return false;
            }
            enabled = adapter.isEnabled();
            return enabled;
        } catch (Exception e) {
            return enabled;
        }
    }

    /**
     * Matches any interface whose name contains "wlan", so names such as wlan0 or wlan1 count; an
     * error while listing the interfaces gives false.
     */
    public static boolean hasWlanInterface() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.getName().contains("wlan")) {
                    return true;
                }
            }
            return false;
        } catch (SocketException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * From API 29 the MAC comes from the device policy manager, which needs the admin component to
     * be a device or profile owner; if that call throws, the catch returns the Wi-Fi placeholder.
     * Below API 29 the address is read from the wlan0 interface.
     */
    public static String getWifiMacAddress() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return AgentContext.getDevicePolicyManager().getWifiMacAddress(AgentContext.getAdminComponent());
            }
            StringBuilder buf = new StringBuilder();
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    for (byte b : macBytes) {
                        // Bytes are written in hex without zero padding, so a byte of 0x0a appears
                        // as "a" and the parts of the address can differ in length.
                        buf.append(Integer.toHexString(b & 255));
                        buf.append(":");
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
            // This placeholder differs from the Ethernet one, so getMacAddress can tell which
            // source failed; an interface with no hardware address yields an empty string instead.
            return "02:00:00:00:00:00";
        } catch (Exception e) {
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Despite the variable names, the Wi-Fi IPv4 address is preferred and returned if non-empty.
     * Otherwise the first non-virtual eth0 interface is searched: its first address with a
     * broadcast address (IPv4) wins, and failing that the last address without one, typically
     * IPv6. No eth0 or a socket error gives an empty string.
     */
    public static String getEthernetIp() {
        String ip6EthernetAddr = "";
        String ip6Address = getWifiIpAddress(AgentApplication.getInstance());
        if (!ip6Address.isEmpty()) {
            return getWifiIpAddress(AgentApplication.getInstance());
        }
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.getName().equalsIgnoreCase("eth0")) {
                    if (intf.isVirtual()) {
                        continue;
                    } else {
                        for (InterfaceAddress intfAddress : intf.getInterfaceAddresses()) {
                            if (!(intfAddress.getBroadcast() == null)) {
                                intfAddress.getNetworkPrefixLength();
                                ip6Address = String.valueOf(intfAddress.getAddress()).replace("/", "");
                                intfAddress.getAddress();
                                if (!ip6Address.isEmpty()) {
                                    break;
                                }
                            } else {
                                intfAddress.getNetworkPrefixLength();
                                ip6EthernetAddr = String.valueOf(intfAddress.getAddress()).replace("/", "");
                                intfAddress.getAddress();
                            }
                        }
                        return !ip6Address.isEmpty() ? ip6Address : ip6EthernetAddr;
                    }
                }
            }
            return "";
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        if (ipAddress == 0) {
            return "";
        }
        byte[] ipBytes = {(byte) ipAddress, (byte) (ipAddress >> 8), (byte) (ipAddress >> 16), (byte) (ipAddress >> 24)};
        try {
            return InetAddress.getByAddress(ipBytes).getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }

    /**
     * getLongVersionCode exists from API 28; older releases only have the int versionCode, widened
     * here. -1 means the package info could not be found.
     */
    public static long getAppVersionCode(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                return (long) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * From API 24 the device policy manager answers directly, and a SecurityException counts as
     * not managed. On older releases any user with more than one profile counts as managed.
     */
    public static boolean isManagedProfile(Context context) {
        boolean z = false;
        if (Build.VERSION.SDK_INT >= 24) {
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");
            try {
                return devicePolicyManager.isManagedProfile(IxlabexAgentDeviceAdminReceiver.getComponentName(context));
            } catch (SecurityException e) {
                return false;
            }
        } else {
            UserManager mUserManager = (UserManager) context.getSystemService("user");
            if (mUserManager.getUserProfiles().size() > 1) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Only NoSuchMethodError is caught here; other exceptions from the device policy manager reach
     * the caller.
     */
    public static boolean isDeviceOwner(Context context) {
        try {
            return ((DevicePolicyManager) context.getSystemService("device_policy")).isDeviceOwnerApp(context.getPackageName());
        } catch (NoSuchMethodError e) {
            return false;
        }
    }

    /**
     * The encryption status codes 2 through 5 count as encrypted; 0, 1, any other value, a missing
     * policy service or an exception count as not encrypted.
     */
    public static boolean isStorageEncrypted(Context context) {
        try {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService("device_policy");
            if (dpm != null) {
                int status = dpm.getStorageEncryptionStatus();
                if (status == 2 || status == 3 || status == 4 || status == 5) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Below API 28 a network that is still connecting counts; from API 28 only a connected one
     * does. No active network gives false in both cases.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (Build.VERSION.SDK_INT < 28) {
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                return false;
            }
            return true;
        } else if (activeNetwork == null || !activeNetwork.isConnected()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares channel ids without regard to case and scans the whole list. An exception counts as
     * no channel, which leads the callers to create it again.
     */
    public static boolean hasNotificationChannel(NotificationManager notificationManager, String channelID) {
        try {
            boolean channelFound = false;
            for (NotificationChannel nc : notificationManager.getNotificationChannels()) {
                if (nc.getId().equalsIgnoreCase(channelID)) {
                    channelFound = true;
                }
            }
            return channelFound;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * From API 26 a notification is shown only on an existing channel, so the high-importance
     * channel is created on first use, its name built from a string resource and the agent's
     * display name. Older releases post without a channel. The id lets a later call with the same
     * id replace the notification; exceptions are only logged.
     */
    public static void postNotification(Context context, String title, String text, int id, int icon) {
        NotificationManager nm = (NotificationManager) context.getSystemService("notification");
        if (nm == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (!hasNotificationChannel(nm, "ixlabex_channel_notification_HI")) {
                    String channelName = String.format(context.getString(2131689556), AppVariant.Agent.displayName);
                    NotificationChannel mChannel = new NotificationChannel("ixlabex_channel_notification_HI", channelName, 4);
                    nm.createNotificationChannel(mChannel);
                }
                nm.notify(id, new Notification.Builder(context, "ixlabex_channel_notification_HI").setSmallIcon(icon).setContentTitle(title).setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text)).setChannelId("ixlabex_channel_notification_HI").build());
                return;
            }
            nm.notify(id, new Notification.Builder(context).setSmallIcon(icon).setContentTitle(title).setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text)).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNotificationPosted(Context context) {
        // getActiveNotifications exists from API 23, so older releases rely on a stored flag
        // instead of asking the system.
        if (Build.VERSION.SDK_INT < 23) {
            return Prefs.getBoolean(context, "IxlabexAgentPrefs", "notificationLSet");
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        try {
            for (StatusBarNotification sbn : notificationManager.getActiveNotifications()) {
                // Only a notification posted with id 9 counts; the search ends at the first one.
                if (sbn.getId() == 9) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Converts the memory figures to MiB and whole percentages. For totalMem 4 GiB, availMem 1 GiB
     * and a threshold of 256 MiB: totMem 4096, useMem 3072, useMemPerc 75, threshold 3840 and
     * thresholdPerc 93, since 93.75 is truncated. A failed query or put leaves the object partly
     * or wholly empty.
     */
    private static JSONObject getMemoryInfoJson(Context context, String now) {
        JSONObject memInfo = new JSONObject();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        try {
            activityManager.getMemoryInfo(mi);
            double used = (((double) mi.totalMem) / 1048576.0d) - (((double) mi.availMem) / 1048576.0d);
            double total = ((double) mi.totalMem) / 1048576.0d;
            int threshold = ((int) total) - (((int) mi.threshold) / 1048576);
            memInfo.put("timestamp", now);
            memInfo.put("totMem", (int) total);
            memInfo.put("useMem", (int) used);
            memInfo.put("useMemPerc", (int) ((used / total) * 100.0d));
            memInfo.put("threshold", threshold);
            memInfo.put("thresholdPerc", (int) ((threshold * 100.0d) / ((int) total)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memInfo;
    }

    /**
     * Compares current usage with the system low-memory percentage, capped by the stored
     * memUsagePercThreshold when that is positive and lower. With thresholdPerc 93, a stored 80
     * and useMemPerc 85, the cap gives 80 and 85 >= 80 returns true. A stored value of 0 or less
     * leaves 93 in force, and a missing useMemPerc key means the read failed and gives false.
     */
    private static boolean isOverMemoryThreshold(Context context, JSONObject memUsage) {
        if (!memUsage.has("useMemPerc")) {
            return false;
        }
        try {
            int thresholdPercMemUsage = memUsage.getInt("thresholdPerc");
            int currentUsageMemoryPerc = memUsage.getInt("useMemPerc");
            int memUsagePercThreshold = Prefs.getInt(context, "IxlabexAgentPrefs", "memUsagePercThreshold");
            if (thresholdPercMemUsage > memUsagePercThreshold && memUsagePercThreshold > 0) {
                thresholdPercMemUsage = memUsagePercThreshold;
            }
            if (thresholdPercMemUsage <= 0 || currentUsageMemoryPerc < thresholdPercMemUsage) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Works only while the analytics payload flag is set: publishes a completion command stamped
     * with the current time, then records the memory usage under the same timestamp.
     */
    public static void reportMemoryUsage(Context context) {
        if (Prefs.getBoolean(context, "getPayloadPref", "analyticsKnobsetIsPresent")) {
            String now = Timestamps.format(System.currentTimeMillis());
            CmdNotifyPublishCompleted.Request cmd = new CmdNotifyPublishCompleted.Request(now);
            AgentApplication.getPublisher().publish(cmd.command);
            saveMemoryUsage(context, now);
        }
    }

    /**
     * Integer division truncates to whole MiB; -1 signals that the memory query failed.
     */
    public static int getTotalMemoryMb(Context context) {
        int val;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        try {
            activityManager.getMemoryInfo(mi);
            val = (int) (mi.totalMem / 1048576);
        } catch (Exception e) {
            e.printStackTrace();
            val = -1;
        }
        return val;
    }

    /**
     * Each call stores the full report as lastMemReport, but appends a timestamp and usage
     * percentage to savedMemUsage only when usage is over the threshold. This method only appends
     * to that list.
     */
    private static void saveMemoryUsage(Context context, String now) {
        JSONArray memoryUsageList = Prefs.getJsonArray(context, "savedMemoryUsageDedicatedSharedPreference", "savedMemUsage");
        if (memoryUsageList == null) {
            memoryUsageList = new JSONArray();
        }
        try {
            JSONObject memUsage = getMemoryInfoJson(context, now);
            Prefs.putJson(context, "IxlabexAgentPrefs", "lastMemReport", memUsage);
            if (isOverMemoryThreshold(context, memUsage)) {
                JSONObject newMemUsage = new JSONObject();
                newMemUsage.put("timestamp", memUsage.getString("timestamp"));
                // org.json's getString converts the stored int to text, so the list holds the
                // percentage as a string such as "85".
                newMemUsage.put("useMemPerc", memUsage.getString("useMemPerc"));
                memoryUsageList.put(newMemUsage);
                Prefs.putJsonArray(context, "savedMemoryUsageDedicatedSharedPreference", "savedMemUsage", memoryUsageList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the package up with no flags; a NameNotFoundException is the only outcome read as not
     * installed.
     */
    public static boolean isPackageInstalled(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same byte formatting as the Wi-Fi variant but for eth0, with its own placeholder so
     * getMacAddress can tell the two failures apart.
     */
    public static String getEthernetMacAddress() {
        try {
            StringBuilder buf = new StringBuilder();
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("eth0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    for (byte b : macBytes) {
                        buf.append(Integer.toHexString(b & 255));
                        buf.append(":");
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
            return "01:00:00:00:00:00";
        } catch (Exception e) {
            return "01:00:00:00:00:00";
        }
    }

    /**
     * Prefers the Ethernet MAC, then the Wi-Fi MAC, each in upper case, and returns all zeros when
     * both give their placeholder. Each source is read twice. An interface that exists but has no
     * hardware address yields an empty string, which is not a placeholder and is returned as it
     * is.
     */
    public static String getMacAddress() {
        if (!getEthernetMacAddress().equalsIgnoreCase("01:00:00:00:00:00")) {
            return getEthernetMacAddress().toUpperCase();
        }
        if (!getWifiMacAddress().equalsIgnoreCase("02:00:00:00:00:00")) {
            return getWifiMacAddress().toUpperCase();
        }
        return "00:00:00:00:00:00";
    }

    /**
     * Returns an empty string only when the connection info query throws; otherwise whatever
     * WifiManager reports is passed through.
     */
    public static String getWifiMacAddressFromInfo() {
        String macAddress = "";
        WifiManager wifiManager = (WifiManager) AgentContext.getContext().getApplicationContext().getSystemService("wifi");
        try {
            macAddress = wifiManager.getConnectionInfo().getMacAddress();
            return macAddress;
        } catch (Exception e) {
            return macAddress;
        }
    }

    // Bit 1 set when the network provider is enabled, bit 0 when GPS is enabled
    public static int getLocationProviderState() {
        // A provider whose check throws counts as disabled, so with both checks failing the result
        // is 0; with both providers on it is 3.
        boolean gpsIsEnabled;
        LocationManager locationManager = (LocationManager) AgentContext.getContext().getSystemService("location");
        int enabledProviders = 0;
        try {
            gpsIsEnabled = locationManager.isProviderEnabled("gps");
        } catch (Exception e) {
            gpsIsEnabled = false;
        }
        boolean networkIsEnabled = false;
        try {
            networkIsEnabled = locationManager.isProviderEnabled("network");
        } catch (Exception e2) {
        }
        if (networkIsEnabled) {
            enabledProviders = 0 + 2;
        }
        if (gpsIsEnabled) {
            enabledProviders++;
        }
        return enabledProviders;
    }

    /**
     * Returns the agent's package, the stored current launcher, which may be null, and six fixed
     * system or companion packages, in that order and without removing duplicates.
     */
    public static ArrayList<String> getAllowedPackages(Context context) {
        String currentLauncherPackage = context.getPackageName();
        String launcherPackage = Prefs.getString(context, "IxlabexAgentPrefs", "currentLauncher");
        ArrayList<String> allowlistedPackages = new ArrayList<>();
        allowlistedPackages.add(currentLauncherPackage);
        allowlistedPackages.add(launcherPackage);
        allowlistedPackages.add("eu.ixlabex.chimpalearn");
        allowlistedPackages.add("com.android.systemui");
        allowlistedPackages.add("com.android.settings");
        allowlistedPackages.add("com.google.android.gms");
        allowlistedPackages.add("com.android.tv.settings");
        allowlistedPackages.add("eu.ixlabex.control");
        return allowlistedPackages;
    }

    /**
     * Requires all of these: the any-camera system feature, a non-null CameraLookup result, a
     * camera count above zero from the old API, and at least one camera2 id. An exception from the
     * old camera API is ignored so the camera2 check still decides.
     */
    public static boolean hasCamera(Context context) {
        if (!context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            return false;
        }
        if (CameraLookup.find(context) == null) {
            return false;
        }
        try {
            if (Camera.getNumberOfCameras() <= 0) {
                return false;
            }
        } catch (Exception e) {
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        if (cameraManager == null) {
            return false;
        }
        try {
            return cameraManager.getCameraIdList().length > 0;
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * The keyguard restricting input means the device is locked; an exception also counts as
     * locked.
     */
    public static boolean isDeviceUnlocked(Context context) {
        try {
            return !((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the no_create_windows user restriction only while the kiosk app list in the payload is
     * non-empty; without a device-owner admin the call throws and is only logged.
     */
    public static void addWindowsRestriction(Context context) {
        JSONArray cosuPackages = Prefs.getJsonArray(AgentApplication.getInstance(), "getPayloadPref", "CosuAppPrefs");
        if (cosuPackages != null && cosuPackages.length() > 0) {
            DevicePolicyManager deviceOwnerMgr = (DevicePolicyManager) context.getSystemService("device_policy");
            ComponentName dm = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
            try {
                deviceOwnerMgr.addUserRestriction(dm, "no_create_windows");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the same restriction under the same condition, so it runs only while the kiosk app
     * list is still non-empty.
     */
    public static void clearWindowsRestriction(Context context) {
        JSONArray cosuPackages = Prefs.getJsonArray(AgentApplication.getInstance(), "getPayloadPref", "CosuAppPrefs");
        if (cosuPackages != null && cosuPackages.length() > 0) {
            DevicePolicyManager deviceOwnerMgr = (DevicePolicyManager) context.getSystemService("device_policy");
            ComponentName dm = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
            try {
                deviceOwnerMgr.clearUserRestriction(dm, "no_create_windows");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds, but does not post, a notification with content intent, auto-cancel, a full-screen
     * intent and optional actions. On API 26+ the high-importance channel is created first if
     * needed, this time with a green light enabled; a channel made earlier by postNotification or
     * notify keeps its own settings. null is returned when building throws.
     */
    public static Notification buildNotification(Context context, String title, String message, int smallIcon, List<Notification.Action> actions, PendingIntent pi, boolean autoCancel, PendingIntent fullScreenIntent) {
        Notification notification = null;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (!hasNotificationChannel(notificationManager, "ixlabex_channel_notification_HI")) {
                    String channelName = String.format(context.getString(2131689556), AppVariant.Agent.displayName);
                    NotificationChannel mChannel = new NotificationChannel("ixlabex_channel_notification_HI", channelName, 4);
                    mChannel.setLightColor(Color.rgb(80, 173, 83));
                    mChannel.enableLights(true);
                    notificationManager.createNotificationChannel(mChannel);
                }
                Notification.Builder builder = new Notification.Builder(context, "ixlabex_channel_notification_HI").setSmallIcon(smallIcon).setContentTitle(title).setContentText(message).setStyle(new Notification.BigTextStyle().bigText(message)).setChannelId("ixlabex_channel_notification_HI").setContentIntent(pi).setAutoCancel(autoCancel).setFullScreenIntent(fullScreenIntent, true);
                if (actions != null) {
                    for (Notification.Action action : actions) {
                        builder.addAction(action);
                    }
                }
                notification = builder.build();
            } else {
                Notification.Builder builder = new Notification.Builder(context).setSmallIcon(smallIcon).setContentTitle(title).setContentText(message).setStyle(new Notification.BigTextStyle().bigText(message)).setContentIntent(pi).setAutoCancel(autoCancel).setFullScreenIntent(fullScreenIntent, true);
                if (actions != null) {
                    for (Notification.Action action : actions) {
                        builder.addAction(action);
                    }
                }
                notification = builder.build();
            }
            return notification;
        } catch (Exception e) {
            e.printStackTrace();
            return notification;
        }
    }

    /**
     * Posts a notification built elsewhere, creating the channel first on API 26+. Unlike
     * postNotification, exceptions are not caught here.
     */
    public static void notify(Context context, int id, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            if (!hasNotificationChannel(notificationManager, "ixlabex_channel_notification_HI")) {
                String channelName = String.format(context.getString(2131689556), AppVariant.Agent.displayName);
                NotificationChannel mChannel = new NotificationChannel("ixlabex_channel_notification_HI", channelName, 4);
                notificationManager.createNotificationChannel(mChannel);
            }
            notificationManager.notify(id, notification);
            return;
        }
        notificationManager.notify(id, notification);
    }

    /**
     * Hashes the first signing certificate of the agent package with SHA-1 and writes each byte as
     * two lowercase hex digits, so 0x0a becomes "0a" and the result has 40 characters. Returns
     * null when the package has no signatures, is not found or SHA-1 is unavailable.
     */
    public static String getAppSignatureSha1 (Context context){
        StringBuilder buffer = new StringBuilder();

        try {
            Signature[] sigs = context.getPackageManager().getPackageInfo("eu.ixlabex.mdmagentoem", PackageManager.GET_SIGNATURES).signatures;
            if(sigs.length>0){
                Signature sig = sigs[0];
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                messageDigest.update(sig.toByteArray());
                byte[] digest = messageDigest.digest();

                for (int i = 0; i < digest.length; i++) {
                    String octHex = Integer.toHexString(digest[i] & 0xFF);
                    if (octHex.length() == 1) {
                        buffer.append("0");
                    }
                    buffer.append(octHex);
                }
                return buffer.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * Lists HOME activities sorted by display label, so for a package with several the first by
     * label wins. Returns the activity's own name, not its targetActivity; null stands for a null
     * package, no match or an error.
     */
    private static String getLauncherActivityName(Context context, String pkgName) {
        if (pkgName == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();

            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_HOME);
            List<ResolveInfo> launcherApps = pm.queryIntentActivities(i, 0);
            Collections.sort(launcherApps, new ResolveInfo.DisplayNameComparator(pm));

            for (ResolveInfo resolveInfo : launcherApps) {
                if (resolveInfo.activityInfo.packageName.equalsIgnoreCase(pkgName)) {
                    return resolveInfo.activityInfo.name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only on API 30+ when the agent is profile owner, its admin is active, the device is
     * organization-owned with a managed profile, and none of the dedicated, shared or device-owner
     * modes is set. The conditions are checked in that order and stop at the first false one.
     */
    public static boolean isOrganizationOwnedWithManagedProfile(Context context) {
        DevicePolicyManager devicePolicyManager =  AgentContext.getDevicePolicyManager();
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Check if Organisation Owned Device with Managed Profile
            return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName()) && ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isAdminActive(new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class)) && devicePolicyManager.isOrganizationOwnedDeviceWithManagedProfile() && ! AgentContext.isDedicatedMode() && ! AgentContext.isSharedMode() && ! AgentContext.isDeviceOwnerMode());
        }
        return false;
    }

    public static void enforcePersonalAppsSuspension() {
        Context fwc = AgentContext.getContext();
        // Only organization-owned devices with a managed profile can suspend personal apps, so
        // nothing happens elsewhere.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isOrganizationOwnedWithManagedProfile(fwc))
        {
            boolean emergencyModeIsActive = Prefs.getBoolean(fwc,"IxlabexAgentPrefs","emergency_mode_is_active");
            boolean personalAppsDisallowed = ! Policies.isAllowed(fwc, "allowPersonalApps");
            boolean personalAppsBlockedByPwd = Prefs.getBoolean(fwc,"getPayloadPref", "passwordNotCompliant");
            boolean managedModeActive = Policies.isManagedModeActive(fwc);
            int suspension_reason = AgentContext.getDevicePolicyManager().getPersonalAppsSuspendedReasons(AgentContext.getAdminComponent());
            // Suspends only from the not-suspended state when any of the four reasons holds:
            // emergency mode, personal apps disallowed, a non-compliant password, or managed mode.
            boolean suspendPersonalApps = (suspension_reason == DevicePolicyManager.PERSONAL_APPS_NOT_SUSPENDED && (emergencyModeIsActive || personalAppsDisallowed || personalAppsBlockedByPwd || managedModeActive));
            // Lifts only a suspension whose reasons equal exactly the explicit or the
            // profile-timeout value and only when none of the four reasons holds; any other
            // reasons value leaves the state as it is.
            boolean unsuspendPersonalApps = (((suspension_reason == DevicePolicyManager.PERSONAL_APPS_SUSPENDED_EXPLICITLY) || (suspension_reason == DevicePolicyManager.PERSONAL_APPS_SUSPENDED_PROFILE_TIMEOUT)) && !emergencyModeIsActive && !personalAppsDisallowed && !personalAppsBlockedByPwd && !managedModeActive);
            if(suspendPersonalApps) {
                setPersonalAppsSuspended(true);
            }
            else if(unsuspendPersonalApps) {
                setPersonalAppsSuspended(false);
            }
        }
    }
    /**
     * @return boolean true if the suspension state could be set on this device, false otherwise
     */
    private static boolean setPersonalAppsSuspended(boolean suspension_policy){
        // Checks the same conditions again before acting. true is returned once the call was
        // attempted on a qualifying device, even if it threw, and false when the device does not
        // qualify.
        Context fwc = AgentContext.getContext();
        /*
        Check if Profile Owner is Organisation-Owned with Managed Profile
        */
        if( isOrganizationOwnedWithManagedProfile(fwc) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ) {
            try{
                AgentContext.getDevicePolicyManager().setPersonalAppsSuspended(AgentContext.getAdminComponent(), suspension_policy);
            }catch(Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

	/**
	 * -1 means the location_mode secure setting could not be read.
	 */
	public static int getLocationMode() {
		int mode = -1;
		try {
			mode = Settings.Secure.getInt(AgentContext.getContext().getApplicationContext().getContentResolver(), "location_mode");
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return mode;
	}

	/**
	 * Works only below API 28 and never while lost mode or a location fetch is active. The payload
	 * value must be 1, 2 or 3 and the current mode must be readable; then a differing mode is
	 * written. For a payload value 3 and current mode 1, "3" is written; for 0, 4 or an unreadable
	 * mode nothing is. false comes only from an exception, and a skipped update also returns true.
	 */
	public static boolean updateLocationMode(Context context) {
		DevicePolicyManager deviceOwnerManager = (DevicePolicyManager)AgentContext.getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName m_cDeviceAdmin = IxlabexAgentDeviceAdminReceiver.getComponentName(AgentContext.getContext());
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P && !Prefs.getBoolean(context, "IxlabexAgentPrefs", "LostModeEnabled") && !Prefs.getBoolean(context, "IxlabexAgentPrefs", "fetchLocationInProgress")) {
			try {
				int locationPrecisionDefaultValue = Prefs.getInt(context, "getPayloadPref", "locationPrecisionDefaultValue");
				int currentLocationMode = getLocationMode();
				boolean shouldConfigure = locationPrecisionDefaultValue > 0 && locationPrecisionDefaultValue < 4 && currentLocationMode != -1;
				if (shouldConfigure && currentLocationMode != locationPrecisionDefaultValue) {
					deviceOwnerManager.setSecureSetting(m_cDeviceAdmin, "location_mode", String.valueOf(locationPrecisionDefaultValue));
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

    /**
     * Opens a screen-active session at the current time, and records activeTimeInit once if it was
     * never set.
     */
    public static void updateActiveTimeInit() {
        try {
            Context context = AgentContext.getContext();
            long install = Prefs.getLong(context, "IxlabexAgentPrefs", "activeTimeInit");
            if(install < 1) {
                Prefs.putLong(context, "IxlabexAgentPrefs", "activeTimeInit", System.currentTimeMillis());
            }
            Prefs.putLong(context, "IxlabexAgentPrefs", "activeTimeStart", System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Closes the open session: activeTimeStart is reset to 0 before the elapsed time is added, so
     * a repeated call adds nothing. For a start at 1000 and now at 6000, activeTimePassed grows by
     * 5000. Elapsed time of zero or less is dropped, and with no open session nothing changes.
     */
    public static void updateActiveTime() {
        try {
            Context context = AgentContext.getContext();
            long install = Prefs.getLong(context, "IxlabexAgentPrefs", "activeTimeInit");
            if(install < 1) {
                Prefs.putLong(context, "IxlabexAgentPrefs", "activeTimeInit", System.currentTimeMillis());
            }
            long start = Prefs.getLong(context,"IxlabexAgentPrefs","activeTimeStart");
            if(start > 0){
                Prefs.putLong(context, "IxlabexAgentPrefs", "activeTimeStart", 0L);
                long passed = System.currentTimeMillis()-start;
                if(passed > 0) {
                    passed += Prefs.getLong(context, "IxlabexAgentPrefs", "activeTimePassed");
                    Prefs.putLong(context, "IxlabexAgentPrefs", "activeTimePassed", passed);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds the time of an open session and moves its start to now, so the same span is not counted
     * twice by a later call; the session stays open. The returned total is activeTimePassed in
     * milliseconds.
     */
    public static long getActiveTime(){
        Context context = AgentContext.getContext();
        long install = Prefs.getLong(context, "IxlabexAgentPrefs", "activeTimeInit");
        if(install < 1) {
            Prefs.putLong(context, "IxlabexAgentPrefs", "activeTimeInit", System.currentTimeMillis());
        }
        long start = Prefs.getLong(context,"IxlabexAgentPrefs","activeTimeStart");
        if(start > 0){
            Prefs.putLong(context,"IxlabexAgentPrefs","activeTimeStart", System.currentTimeMillis());
            long passed = System.currentTimeMillis()-start;
            if(passed > 0) {
                passed += Prefs.getLong(context, "IxlabexAgentPrefs", "activeTimePassed");
                Prefs.putLong(context, "IxlabexAgentPrefs", "activeTimePassed", passed);
            }
        }
        return Prefs.getLong(AgentContext.getContext(),"IxlabexAgentPrefs", "activeTimePassed");
    }

    /**
     * Same check as isPackageInstalled, but through the package manager of AgentContext's context.
     */
    public static boolean isAppInstalled(String packageName) {
        PackageManager pm = AgentContext.getContext().getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @return true if the Wi-Fi payload names an SSID that is not among the configured networks
     */
    public static boolean hasUnexpectedWifiNetworks(){
        // Configured SSIDs are stored with surrounding quotes, removed here before comparing with
        // the payload's keys. If the Wi-Fi service is missing the list stays empty, so any payload
        // key gives true. An exception, for example a null configured network list, gives false.
        try {
            JSONObject wifiPTPMap = Policies.getWifiPayload(AgentContext.getContext());
            if(wifiPTPMap != null && wifiPTPMap.has("payloadParams")){
                JSONObject wifiNetworks = wifiPTPMap.getJSONObject("payloadParams");
                WifiManager wifi = (WifiManager) AgentContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                List<String> wifiMap = new ArrayList<>();
                if(wifi != null) {
                    for (WifiConfiguration network : wifi.getConfiguredNetworks()) {
                        String ssid = network.SSID.replaceAll("\"", "");
                        wifiMap.add(ssid);
                    }
                }
                for(Iterator<String> iter = wifiNetworks.keys(); iter.hasNext();) {
                    String key = iter.next();
                    if(! wifiMap.contains(key)){
                        return true;
                    }
                }
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    /**
     * Returns 1 for a sufficient password, -1 for an insufficient one and 0 when the agent is not
     * an active admin. Each checked result is stored, and when the check throws the stored result
     * from the last successful check is returned instead.
     */
    public static int getPasswordComplianceState(Context context){
        try{
            boolean admin = AdminStatus.isAdmin(AgentContext.getContext());
            boolean manager = admin && ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isAdminActive(new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class));
            if(admin && manager) {
                DevicePolicyManager devicePolicyManager = AgentContext.getDevicePolicyManager();
                ComponentName componentName = AgentContext.getAdminComponent();
                boolean isCompliant = devicePolicyManager.isActivePasswordSufficient();
                boolean isProfileOwner = ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName());
                if (isProfileOwner && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) { // As profile owner the parent profile's password has to be sufficient as well
                    // In device-owner mode the agent's own manager already covers the device, so
                    // the parent profile instance is requested only for a profile owner outside
                    // that mode.
                    DevicePolicyManager parentDpm = AgentContext.isDeviceOwnerMode() ? devicePolicyManager : devicePolicyManager.getParentProfileInstance(componentName);
                    isCompliant = isCompliant & parentDpm.isActivePasswordSufficient();
                }
                Prefs.putBoolean(context, "IxlabexAgentPrefs", "lastIsCompliantCheckResult", isCompliant);
                return isCompliant ? 1 : -1;
            }
            return 0;
        }catch (Exception e){
            try{
                boolean isCompliant = Prefs.getBoolean(context, "IxlabexAgentPrefs", "lastIsCompliantCheckResult");
                return isCompliant ? 1 : -1;
            }catch (Exception e1){
                return 0;
            }
        }
    }

    /**
     * FEATURE_FACE is checked through the package manager; any exception counts as no face
     * hardware.
     */
    public static boolean hasFaceHardware(Context context){
        boolean ret = false;
        try {
            ret = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FACE);
        } catch (Exception e){}
        return ret;
    }

    /**
     * Any exception counts as no fingerprint hardware.
     */
    public static boolean hasFingerprintHardware(Context context){
        boolean ret = false;
        try {
            ret = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
        } catch (Exception e){}
        return ret;
    }

    /**
     * Among the activities that handle the settings action, one from com.android.settings is
     * preferred, the last such one if several appear. Otherwise the first activity of the list is
     * taken, and null is returned when none exists.
     */
    public static ComponentName getSettingsComponent(Context context) {
        final PackageManager pm = context.getPackageManager();
        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        List<ResolveInfo> list = pm.queryIntentActivities(settingsIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        ComponentName cn = null;
        if (list != null && !list.isEmpty()) {
            for (ResolveInfo r : list) {
                if (r.activityInfo.packageName.equals("com.android.settings")) {
                    cn = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
                }
            }
            if (cn == null) {
                // Use the first activity.
                cn = new ComponentName(list.get(0).activityInfo.packageName,
                        list.get(0).activityInfo.name);
            }
        }
        return cn;
    }

    @Override // o.PolicyRule
    public final void run(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override // o.PolicyRule
    public final void enforce(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Outside managed mode nothing is pinned and the rule reports success.
        if (Policies.isManagedModeActive(context)) {
            String homeScreenPackage = this.homeLauncher;
            if (homeScreenPackage == null) {
                return;
            }
            // A package without a HOME activity cannot be pinned, so the rule reports failure
            // below.
            String homeScreenActivity = getLauncherActivityName(context, homeScreenPackage);
            if (homeScreenActivity != null) {
                String currentLauncher = getDefaultLauncherPackage(context);
                String mainLauncher = Prefs.getString(context, "SafeSharedPreferences", "mainLauncher");
                // The current default's persistent preference is cleared unless no package is
                // known, it is the system resolver, the agent's main launcher, or equal to the
                // target's activity name. The activity name is compared against a package name
                // here.
                if (!(currentLauncher == null || currentLauncher.equalsIgnoreCase("android") || currentLauncher.equalsIgnoreCase(homeScreenActivity) || currentLauncher.equalsIgnoreCase(mainLauncher))) {
                    devicePolicyManager.clearPackagePersistentPreferredActivities(componentName, currentLauncher);
                }
                IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");
                intentFilter.addCategory("android.intent.category.HOME");
                intentFilter.addCategory("android.intent.category.DEFAULT");
                // Pins the target for MAIN with HOME and DEFAULT, so the home button opens it
                // without asking the user.
                devicePolicyManager.addPersistentPreferredActivity(componentName, intentFilter, new ComponentName(this.homeLauncher, homeScreenActivity));
                report(context, false, null);
                return;
            }
            report(context, true, null);
            return;
        }
        report(context, false, null);
    }

    @Override // o.PolicyRule
    public final void report(Context context, boolean failed, String str) {
        androidx.activity.R.write(this, context, failed, str);
    }

    @Override // o.PolicyRule
    public final void reportFailure(Context context) {
        report(context, true, null);
    }

    @Override // o.PolicyRule
    public final void reportSuccess(Context context) {
        report(context, false, null);
    }

    @Override // o.PolicyRule
    public final String getKey() {
        return "homeLauncher";
    }

    /**
     * Together these flags mark the rule as persistent and applicable only under a device owner,
     * with no Knox requirement and no reboot.
     */
    @Override // o.PolicyRule
    public final boolean appliesToDeviceOwner() {
        return true;
    }

    @Override // o.PolicyRule
    public final boolean appliesToProfileOwner() {
        return false;
    }

    @Override // o.PolicyRule
    public final boolean requiresKnox() {
        return false;
    }

    @Override // o.PolicyRule
    public final boolean requiresReboot() {
        return false;
    }

    @Override // o.PolicyRule
    public final boolean isPersistent() {
        return true;
    }

    @Override // o.PolicyRule
    public final void onIntent(Intent intent) {
    }

    // Maps 1..5 to 256, 512, 1024, 2048, 4096; any other value to 1
    public static int indexToFlag(int index) {
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return 1;
                        }
                        return 4096;
                    }
                    return 2048;
                }
                return 1024;
            }
            return 512;
        }
        return 256;
    }

    // The other names the callers use for the helpers above (DeviceUtils, OwnerChecks,
    // DeviceOwnerCheck, DeviceAdminUtils, AdminChecks, ...), and the few checks they add.

    /** Origin tag of the light info update sent when the SIM state changes. */
    public static final String UPDATE_ORIGIN = "SIMStateReceiver";

    /** Package of the agent's other edition, which the requirements screen can launch. */
    private static final String AGENT_PACKAGE = "eu.ixlabex.mdmagent";

    public static boolean isProfileOwner(Context context) {
        return ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName());
    }

    /** Kiosk (lock task) mode is open to the agent only when its package may lock tasks. */
    public static boolean isCosuEnabled(Context context) {
        // Lock-task permission exists from API 23; below that this always returns false.
        return Build.VERSION.SDK_INT >= 23
                && ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isLockTaskPermitted(context.getPackageName());
    }

    public static boolean isCosuActive(Context context) {
        // Reports the same lock-task permission as isCosuEnabled, not whether lock task is
        // running.
        return isCosuEnabled(context);
    }

    public static boolean isKioskCapable(Context context) {
        // Same answer as isCosuEnabled.
        return isCosuEnabled(context);
    }

    public static boolean isCopeMode(Context context) {
        // Reads the stored COPE flag instead of asking the device policy manager.
        return Prefs.getBoolean(context, "CopeSharedPreferences", "IsCope");
    }

    /** The hardware properties service answers only a device or profile owner, from API 24. */
    public static boolean hasHardwarePropertiesAccess(Context context) {
        return Build.VERSION.SDK_INT >= 24 && (isDeviceOwner(context) || isProfileOwner(context));
    }

    /** Secondary users can be listed and managed by the device owner only, from API 28. */
    public static boolean hasUserManagementAccess(Context context) {
        return Build.VERSION.SDK_INT >= 28 && isDeviceOwner(context);
    }

    /** Info updates go out only while the device is enrolled and the admin is active. */
    public static boolean canSendUpdate(Context context) {
        return DeviceState.isAdminActive(context);
    }

    public static boolean isAgentInstalled(Context context) {
        // True when the agent's other edition package can be found.
        return isPackageInstalled(context.getPackageManager(), AGENT_PACKAGE);
    }

    public static ComponentName getAgentLaunchComponent(Context context) {
        // null when that package is not installed or has no launch activity.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(AGENT_PACKAGE);
        return launchIntent == null ? null : launchIntent.getComponent();
    }

    public static void showNotification(Context context, String title, String text, int id, int icon) {
        // Same as postNotification, which creates the channel and swallows exceptions.
        postNotification(context, title, text, id, icon);
    }

    public static void showNotification(Context context, int id, Notification notification) {
        // Same as notify, so exceptions from posting reach the caller.
        notify(context, id, notification);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Same rule as isNetworkConnected, where connecting counts only below API 28.
        return isNetworkConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean channelExists(NotificationManager notificationManager, String channelID) {
        // Same case-insensitive id match as hasNotificationChannel.
        return hasNotificationChannel(notificationManager, channelID);
    }

    public static long getVersionCode(Context context) {
        // -1 when the package info cannot be read.
        return getAppVersionCode(context);
    }

    public static String getDefaultLauncher(Context context) {
        // Empty string when no HOME activity resolves.
        return getDefaultLauncherPackage(context);
    }

    public static String getLauncherPackage(Context context) {
        return getDefaultLauncherPackage(context);
    }

    public static String readImei(Context context) {
        return getImei(context);
    }

    public static String getWifiMac() {
        // Returns the Wi-Fi placeholder on failure; unlike getMacAddress it does not change the
        // case.
        return getWifiMacAddress();
    }

    public static String getEthernetMac() {
        return getEthernetMacAddress();
    }

    public static long getScreenActiveTime() {
        // Moves the start of the open session to now, like getActiveTime.
        return getActiveTime();
    }

    public static String getOsName() {
        // Returns the Build.VERSION_CODES constant name for the running SDK level, with a string
        // resource as fallback.
        return getAndroidVersionName();
    }

    public static String getBuildVersion() {
        // Falls back to the whole fingerprint when the release text is not found in it.
        return getBuildNumber();
    }

    public static boolean hasBiometricSupport(Context context) {
        // Checks only face hardware, not fingerprint.
        return hasFaceHardware(context);
    }

    public static boolean hasFingerprintSupport(Context context) {
        return hasFingerprintHardware(context);
    }

    public static boolean requestStoragePermission(Context context) {
        // false means the system settings page was opened and access is still missing.
        return ensureAllFilesAccess(context);
    }

    /** A location provider changed: re-apply the location mode the payload asks for. */
    public static boolean handleRefresh(Context context) {
        return updateLocationMode(context);
    }

    public static boolean notifyLocationChanged(Context context) {
        // Same location mode update as handleRefresh, with the same skip conditions.
        return updateLocationMode(context);
    }

    /** Shutdown: close the screen-active session so its time is counted. */
    public static void resetBootState() {
        updateActiveTime();
    }

    /** First start after a reboot: open a new screen-active session. */
    public static void resetAfterReboot() {
        updateActiveTimeInit();
    }

}
