package o;

import android.os.Build;

/**
 * What the platform offers the agent.
 */
public final class DeviceFeatures {
    private DeviceFeatures() {
    }

    /** COSU (lock task) kiosk for the device owner, from API 23. */
    public static boolean isCosuSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
