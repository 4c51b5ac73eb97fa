package o;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Device identity and state shown on the device info screen. */
public class DeviceProperties {

    public static String getProduct() {
        return Build.PRODUCT;
    }

    /** The Android version and its API level, e.g. "14 (API 34)". */
    public static String getVersion() {
        return Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** The Android ID of this device and user. */
    public static String getIdentifier() {
        String id = Settings.Secure.getString(ContextProvider.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The IMEI, or null on a device without one (or without the permission to read it). */
    public static String getOptionalInfo(Context context) {
        String imei = DeviceUtil.getImei(context);
        return imei == null || imei.isEmpty() ? null : imei;
    }

    public static boolean isDeviceOwner(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    /** A screen lock (PIN, pattern or password) is set. */
    public static boolean isSecure(Context context) {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
    }
}
