package agent;

import android.os.Build;

/** The kind of device the agent runs on, by its manufacturer. */
public final class DeviceInfo {

    public DeviceType getType() {
        return "KTC".equalsIgnoreCase(Build.MANUFACTURER) ? DeviceType.Ktc : DeviceType.Other;
    }
}
