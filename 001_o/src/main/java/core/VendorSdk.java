package core;

import android.content.Context;

import o.DeviceVendor;

/** Which board vendor's SDK this device has ({@link VendorRedirect}). */
public class VendorSdk {
    private final VendorRedirect redirect;

    public VendorSdk(Context context) {
        redirect = new VendorRedirect(context);
    }

    public DeviceVendor getVendor() {
        return redirect.getVendor();
    }
}
