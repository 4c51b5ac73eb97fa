package o;

import android.content.Context;

/**
 * Screen on/off hooks: the screen-active time kept by {@link DeviceUtil}, and whether screen events
 * are followed at all (only on an enrolled device).
 */
public final class ScreenEvents {

    /** Left over from a stripped log call. */
    public static void onScreenStateChanged() {
    }

    public static boolean isEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "IsEnrolled");
    }

    public static void onScreenTurnedOn() {
        DeviceUtil.updateActiveTimeInit();
    }

    public static void onScreenTurnedOff() {
        DeviceUtil.updateActiveTime();
    }
}
