package o;

import android.content.Context;
import android.content.Intent;

/** The original (obfuscated) name of the intent/extra helper, with the checks its callers use. */
public final class allowNFCStateChange {

    private allowNFCStateChange() {
    }

    /**
     * The agent manages the device (device owner or profile owner). The clear command
     * ({@link getApiCallDataByAdmin#read}) wipes the local data at once only when it does not:
     * a device owner first applies an empty profile and is cleared at its end (CDOReceiver), a
     * profile owner wipes its profile.
     */
    public static boolean RatingCompat(Context context) {
        return DeviceUtil.isDeviceOwner(context) || DeviceUtil.isProfileOwner(context);
    }

    /** {@link LocationPolicy}: the agent runs in a managed (work) profile, no uninstall from there. */
    public static boolean isBlocked(Context context) {
        return DeviceUtil.isManagedProfile(context);
    }

    /** Left over from a stripped log call; does nothing. */
    public static void MediaBrowserCompat$SearchResultReceiver() {
    }

    /** Left over from a stripped log call; does nothing. */
    public static void refresh() {
    }

    /** The int extra, or null when the intent does not carry it. */
    public static Integer getIntegerExtra(Intent intent, String name) {
        return intent.hasExtra(name) ? Integer.valueOf(intent.getIntExtra(name, 0)) : null;
    }

    /** The boolean extra, or null when the intent does not carry it. */
    public static Boolean getBooleanExtra(Intent intent, String name) {
        return intent.hasExtra(name) ? Boolean.valueOf(intent.getBooleanExtra(name, false)) : null;
    }
}
