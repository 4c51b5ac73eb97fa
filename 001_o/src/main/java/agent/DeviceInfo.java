package agent;

import android.os.Build;

/** The kind of device the agent runs on, by its manufacturer. */
public final class DeviceInfo {

    public DeviceType getType() {
        return "KTC".equalsIgnoreCase(Build.MANUFACTURER) ? DeviceType.Ktc : DeviceType.Other;
    }

    /** The board vendor whose code applies on this device (core.VendorRedirect). */
    public o.DeviceVendor getManufacturer() {
        return core.AgentState.getRedirect().getVendor();
    }
}
