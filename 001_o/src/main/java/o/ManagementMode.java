package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;

/**
 * How the agent manages the device: as device owner (lock task, persistent home), or on an OEM
 * image where it is not the owner (the app lock relaunches the locked app instead).
 */
public final class ManagementMode {
    private ManagementMode() {
    }

    public static boolean isOwnerMode(Context context) {
        return DeviceUtil.isDeviceOwner(context);
    }

    /** Not the owner, but set up by the OEM zero-touch path or built into the device image. */
    public static boolean isOemMode(Context context) {
        if (isOwnerMode(context)) {
            return false;
        }
        return ZeroTouchOemReceiver.isOemZerotouch(context)
                || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static String getLauncherPackage(Context context) {
        return DeviceUtil.getLauncherPackage(context);
    }

    /** Before a new app lock: the relauncher of the previous one stops (repeater task 0). */
    public static void prepareAppLock() {
        Context context = DeviceState.getContext();
        Intent stop = new Intent(context, AppRepeaterService.class);
        stop.putExtra("repeaterTask", 0);
        context.startService(stop);
    }
}
