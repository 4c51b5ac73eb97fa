package o;

import android.content.pm.PackageManager;

/** Whether the device supports device administration (the persistent home set after a reboot). */
public final class FeatureSupport {

    private FeatureSupport() {
    }

    public static boolean isSupported() {
        return DeviceState.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_DEVICE_ADMIN);
    }
}
