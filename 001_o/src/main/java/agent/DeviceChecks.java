package agent;

import android.content.Context;

/** Another name the callers use for {@link o.DeviceUtils}, with the names its callers use. */
public class DeviceChecks extends o.DeviceUtils {

    /** The device runs this Android version (API level) or a later one. */
    public static boolean isVersionAtLeast(int version) {
        return android.os.Build.VERSION.SDK_INT >= version;
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isPackageInstalled(String packageName) {
        return isAppInstalled(packageName);
    }

    public static boolean isDeviceOwnerApp(Context context) {
        return isDeviceOwner(context);
    }

    /** A web-kiosk payload needs lock task and the persistent home, which only the device owner sets. */
    public static boolean shouldSkipPayload(Context context) {
        return !isDeviceOwner(context);
    }
}
