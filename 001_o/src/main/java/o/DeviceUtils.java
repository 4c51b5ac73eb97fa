package o;

import android.content.Context;

/** Other names the callers use for statics of {@link DeviceUtil}. */
public class DeviceUtils extends DeviceUtil {

    public static boolean isDeviceOwner(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return DeviceUtil.isNetworkConnected(context);
    }

    public static String getImei(Context context) {
        return DeviceUtil.getImei(context);
    }

    public static String getWifiMac() {
        return DeviceUtil.getWifiMacAddress();
    }

    public static String getEthernetMac() {
        return DeviceUtil.getEthernetMacAddress();
    }
}
