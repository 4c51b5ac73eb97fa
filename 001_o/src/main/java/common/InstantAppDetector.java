package common;

import android.content.Context;
import android.os.Build;

/**
 * Whether this app runs as an instant app; PackageManager knows it from API 26, older versions
 * have no instant apps.
 */
public final class InstantAppDetector {
    private InstantAppDetector() {
    }

    public static boolean isInstantApp(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return context.getPackageManager().isInstantApp();
    }
}
