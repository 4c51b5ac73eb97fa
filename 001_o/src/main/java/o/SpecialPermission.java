package o;

import android.Manifest;
import android.content.pm.PackageManager;

/**
 * The runtime permission that Wi-Fi state reads need from Android P on (fine location).
 */
public final class SpecialPermission {

    public static boolean isMissing() {
        return ContextProvider.get().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }
}
