package o;

import android.content.Context;
import android.os.Build;

/**
 * Whether the agent can reboot the device: the device owner can, from API 24.
 */
public final class RebootHelper {
    public final Context context;

    public RebootHelper(Context context) {
        this.context = context;
    }

    public static boolean canReboot() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DeviceUtil.isDeviceOwner(ContextProvider.get());
    }
}
