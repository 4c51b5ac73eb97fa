package core;

import o.DeviceBrand;

/** The customer (app variant) this build is made for, under the name these callers use ({@link DeviceBrand}). */
public final class Customer {
    public static final DeviceBrand Agent = DeviceBrand.Agent;
    public static final DeviceBrand Kindermann = DeviceBrand.Kindermann;
    public static final DeviceBrand Ktc = DeviceBrand.Ktc;
    public static final DeviceBrand TouchView = DeviceBrand.TouchView;

    private Customer() {
    }
}
