package o;

import android.content.Context;
import android.os.Build;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

/**
 * The enterprise licence of Samsung devices: whether it applies to this device, and its
 * activation. The result of an activation comes back as a broadcast to the app's licence receiver.
 */
public class KnoxSupport {

    /** Licence key placeholder, kept as given like the other key constants. */
    static final String LICENSE_KEY = "YOUR_KNOX_LICENSE_KEY";

    /** The vendor's enterprise APIs exist only on its devices. */
    public static boolean isKnoxAvailable() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The current enterprise SDK, on the vendor's devices from Android 8 on. */
    public static boolean isSupported() {
        return isKnoxAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The legacy enterprise SDK, on the vendor's devices before Android 8. */
    public static boolean isLegacySupported() {
        return isKnoxAvailable() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /** Another name the APN payload uses for {@link #isSupported()}. */
    public static boolean isKnoxDevice() {
        return isSupported();
    }

    /** Another name the APN payload uses for {@link #isLegacySupported()}. */
    public static boolean isKnoxReady() {
        return isLegacySupported();
    }

    /** On such a device the licence is needed until it is stored as active. */
    public static boolean isKnoxLicenseRequired() {
        return isKnoxAvailable() && LicenseStatus.fromValue(PrefsHelper.getInt(DeviceState.getContext(),
                "IxlabexAgentPrefs", "knoxLicenseStatus")) != LicenseStatus.Active;
    }

    /** ActivateKnoxReceiver waits for the answer (and notifies it) before the activation starts. */
    public static void activateLicense(Context context) {
        context.sendBroadcast(new android.content.Intent(context, eu.ixlabex.mdmagentoem.samsungknox.ActivateKnoxReceiver.class));
        KnoxEnterpriseLicenseManager.getInstance(context).activateLicense(LICENSE_KEY, context.getPackageName());
    }
}
