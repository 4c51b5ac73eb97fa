package o;

import android.content.Context;

/** Switching users is a device-owner call: only the device owner may do it. */
public final class UserSwitchGuard {

    public static boolean canSwitchUser(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }
}
