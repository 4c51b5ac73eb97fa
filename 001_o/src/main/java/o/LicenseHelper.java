package o;

import android.content.Context;

/**
 * The control licence the remote-control step of screen sharing needs: the enterprise licence of
 * the device ({@link KnoxSupport}); its answer comes back as the XNOX_LICENSE_ACTIVATED broadcast.
 */
public final class LicenseHelper {

    private LicenseHelper() {
    }

    public static boolean hasLicenseSupport() {
        return KnoxSupport.isSupported();
    }

    public static boolean hasAlternateLicenseSupport() {
        return KnoxSupport.isLegacySupported();
    }

    public static void activateLicense(Context context) {
        KnoxSupport.activateLicense(context);
    }
}
