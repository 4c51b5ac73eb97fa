package agent;

import com.samsung.android.knox.EnterpriseDeviceManager;

import o.KnoxSupport;

/** Other names the callers use for {@link KnoxSupport}. */
public class KnoxUtils extends KnoxSupport {

    public static boolean isKnoxDevice() {
        return isKnoxAvailable();
    }

    /** The vendor's enterprise API answers with an API level. */
    public static boolean hasKnoxApi() {
        try {
            return EnterpriseDeviceManager.getAPILevel() > 0;
        } catch (Throwable t) {
            return false;
        }
    }
}
