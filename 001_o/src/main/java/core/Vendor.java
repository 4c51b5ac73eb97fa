package core;

import o.DeviceVendor;

/** The board vendors under the name these callers use ({@link DeviceVendor}). */
public final class Vendor {
    public static final DeviceVendor Ktc = DeviceVendor.Ktc;
    public static final DeviceVendor Samsung = DeviceVendor.Samsung;
    public static final DeviceVendor Lenovo = DeviceVendor.Lenovo;
    public static final DeviceVendor Cvte = DeviceVendor.Cvte;
    public static final DeviceVendor Other = DeviceVendor.Other;

    private Vendor() {
    }
}
