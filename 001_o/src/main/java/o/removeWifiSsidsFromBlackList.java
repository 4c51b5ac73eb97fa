package o;

import android.content.Context;

/** The original (obfuscated) name of the owner checks; hands on to {@link DeviceUtil} and {@link DeviceState}. */
public final class removeWifiSsidsFromBlackList {

    private removeWifiSsidsFromBlackList() {
    }

    /** This agent is the device owner. */
    public static boolean ImmLeaksCleaner(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    public static boolean isDeviceOwner(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    public static boolean isEnabled(Context context) {
        return DeviceState.isEnabled(context);
    }
}
