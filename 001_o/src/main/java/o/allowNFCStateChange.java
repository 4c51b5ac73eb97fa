package o;

import android.content.Context;

/** The original (obfuscated) name of the intent/extra helper, with the checks its callers use. */
public final class allowNFCStateChange {

    private allowNFCStateChange() {
    }

    /** The agent runs in a managed (work) profile, whose removal takes the agent's data with it. */
    public static boolean RatingCompat(Context context) {
        return DeviceUtil.isManagedProfile(context);
    }

    /** Left over from a stripped log call; does nothing. */
    public static void MediaBrowserCompat$SearchResultReceiver() {
    }

    /** Left over from a stripped log call; does nothing. */
    public static void refresh() {
    }

    /** The emergency mode's network block is on: server actions wait until it is lifted. */
    public static boolean isBlocked(Context context) {
        return new NetworkBlocker(context).isBlocked();
    }
}
