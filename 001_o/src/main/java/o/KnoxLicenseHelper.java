package o;

import android.content.Context;

import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;

/** Turns the enterprise licence ({@link KnoxSupport}) on and off; the licence server decides. */
public final class KnoxLicenseHelper {

    private KnoxLicenseHelper() {
    }

    public static void activate(Context context) {
        KnoxSupport.activateLicense(context);
    }

    public static void deactivate() {
        Context context = DeviceState.getContext();
        KnoxEnterpriseLicenseManager.getInstance(context).deActivateLicense(KnoxSupport.LICENSE_KEY, context.getPackageName());
    }
}
