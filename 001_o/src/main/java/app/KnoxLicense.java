package app;

import android.content.Context;

/**
 * Another name the zero-touch screens use for {@link o.KnoxSupport}: the licence step applies on
 * the vendor's devices, or while the licence is not stored as active (as in core.RequirementsActivity).
 */
public class KnoxLicense extends o.KnoxSupport {

    public static boolean isRequired() {
        return isKnoxAvailable();
    }

    public static boolean isAddonRequired() {
        return isKnoxLicenseRequired();
    }

    public static void activate(Context context) {
        activateLicense(context);
    }
}
