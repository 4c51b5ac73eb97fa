package util;

import android.content.Context;

import o.DeviceUtil;

/** The package of the current default launcher. */
public class LauncherUtils {

    public static String getDefaultLauncherPackage(Context context) {
        return DeviceUtil.getDefaultLauncherPackage(context);
    }
}
