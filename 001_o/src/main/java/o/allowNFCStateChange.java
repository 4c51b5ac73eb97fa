package o;

import android.content.Context;
import android.content.Intent;

/** The original (obfuscated) name of the intent/extra helper, with the checks its callers use. */
public final class allowNFCStateChange {

    private allowNFCStateChange() {
    }

    /** The agent runs in a managed (work) profile, whose removal takes the agent's data with it. */
    public static boolean RatingCompat(Context context) {
        return DeviceUtil.isManagedProfile(context);
    }

    /** The name {@link LocationPolicy} gives {@link #RatingCompat}: no uninstall from a work profile. */
    public static boolean isBlocked(Context context) {
        return RatingCompat(context);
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
