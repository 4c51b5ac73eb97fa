package agent;

import android.content.Context;

import o.DeviceUtil;

/** Whether the agent manages the device: it is the device owner or the profile owner. */
public final class ManagementUtils {

    public static boolean isManaged(Context context) {
        return DeviceUtil.isDeviceOwner(context) || DeviceUtil.isProfileOwner(context);
    }
}
