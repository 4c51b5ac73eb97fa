package o;

import core.VendorIdProvider;

/** The vendor id sent with each report. */
public final class VendorInfo {

    public static String getVendorId() {
        return VendorIdProvider.readVendorId();
    }
}
