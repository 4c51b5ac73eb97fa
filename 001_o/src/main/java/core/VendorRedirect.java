package core;

import android.content.Context;
import android.os.Build;

import o.DeviceBrand;
import o.DeviceVendor;
import o.RedirectHolder;

/** Which board vendor's code applies on this device. */
public final class VendorRedirect {

    private final Context context;

    public VendorRedirect(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public DeviceVendor getVendor() {
        if (DeviceVendor.isRenvivex()) {
            return DeviceVendor.Cvte;
        }
        if (new RedirectHolder(context).getDeviceBrand() == DeviceBrand.Ktc) {
            return DeviceVendor.Ktc;
        }
        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return DeviceVendor.Samsung;
        }
        if ("lenovo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return DeviceVendor.Lenovo;
        }
        return DeviceVendor.Other;
    }

    /** The vendor's board service is installed, so its calls can be made. */
    public boolean isSupported() {
        DeviceVendor vendor = getVendor();
        return vendor == DeviceVendor.Cvte || vendor == DeviceVendor.Ktc;
    }
}
