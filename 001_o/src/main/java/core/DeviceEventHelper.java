package core;

import android.content.Context;

import o.DeviceHelper;

/** Other names the device admin receiver uses for statics of {@link DeviceHelper}. */
public final class DeviceEventHelper {

    /** Below API 23: back to the first profile at once when user switching is forbidden. */
    public static void onUserBackgroundLegacy(Context context) {
        DeviceHelper.switchToFirstProfile(context);
    }

    /** API 23+: back to the first profile after a short delay when user switching is forbidden. */
    public static void onUserBackground(Context context) {
        DeviceHelper.switchToFirstProfileDelayed(context);
    }

    /** Readable text of a security log event's data. */
    public static String formatEventData(int tag, Object data) {
        return DeviceHelper.describeEvent(tag, data);
    }
}
