package o;

import android.content.pm.PackageManager;

/** The board vendor kinds the agent tells apart (same set as {@code DeviceHelper.vendor()}). */
public enum DeviceVendor {
    Ktc, Samsung, Lenovo, Cvte, Other;

    /** A Renvivex (Cvte) board: its MCU service package is installed. */
    public static boolean isRenvivex() {
        try {
            ContextProvider.get().getPackageManager().getApplicationInfo("com.renvivex.mcuservice",
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
