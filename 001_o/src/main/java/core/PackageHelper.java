package core;

import android.content.Context;

import o.ContextProvider;
import o.DeviceUtil;
import o.PrefsHelper;

/** Launcher and package helpers used while applying a payload. */
public final class PackageHelper {

    public static boolean isAdminActive(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    /** Records every other launcher holding a preferred home activity as blacklisted. */
    public static void disableLaunchers(Context context) {
        DeviceUtil.blacklistOtherLaunchers(context);
    }

    public static String getCurrentLauncher(Context context) {
        return DeviceUtil.getDefaultLauncherPackage(context);
    }

    /** A main launcher is stored (SafeSharedPreferences mainLauncher). */
    public static boolean isLauncherKept(Context context) {
        return !PrefsHelper.getString(context, "SafeSharedPreferences", "mainLauncher").isEmpty();
    }

    /** Stores the current default launcher as the main launcher to keep. */
    public static void keepLauncher(Context context) {
        PrefsHelper.putString(context, "SafeSharedPreferences", "mainLauncher", DeviceUtil.getDefaultLauncherPackage(context));
    }

    /** Wi-Fi is held to the forced whitelist of the payload. */
    public static boolean isWifiRestricted() {
        return PrefsHelper.getBoolean(ContextProvider.get(), "getPayloadPref", "forcedWiFiWhitelist");
    }
}
