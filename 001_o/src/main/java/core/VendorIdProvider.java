package core;

import android.os.Build;

/** The device vendor reported to the server: the manufacturer of the device. */
public final class VendorIdProvider {

    public static String readVendorId() {
        return Build.MANUFACTURER;
    }
}
