package payload;

import android.content.Context;

import o.KnoxSupport;
import o.LicenseStatus;
import o.PrefsHelper;

/** The device's enterprise licence is stored as active and the vendor SDK is present. */
public final class KnoxStatus {

    private KnoxStatus() {
    }

    public static boolean isActive(Context context) {
        return LicenseStatus.fromValue(PrefsHelper.getInt(context, "IxlabexAgentPrefs", "knoxLicenseStatus")) == LicenseStatus.Active
                && (KnoxSupport.isSupported() || KnoxSupport.isLegacySupported());
    }
}
