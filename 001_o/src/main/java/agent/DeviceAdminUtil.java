package agent;

import android.content.Context;

import java.util.ArrayList;

import o.PackageUtils;

/** Another name the callers use for {@link o.DeviceUtil}. */
public class DeviceAdminUtil extends o.DeviceUtil {

    /** Whether the agent may set user restrictions: it is the device or profile owner. */
    public static boolean hasAdminRights(Context context) {
        return isDeviceOwner(context) || isProfileOwner(context);
    }

    /** The packages that must never be blacklisted (see {@link PackageUtils#getExemptPackages}). */
    public static ArrayList<String> getThreatList(Context context) {
        return PackageUtils.getExemptPackages(context);
    }
}
