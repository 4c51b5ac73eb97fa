package common;

import android.content.Context;

import o.DeviceUtil;

/** The package of the current default home (launcher) app. */
public class HomeAppHelper {

    public static String getDefaultHomePackage(Context context) {
        return DeviceUtil.getDefaultLauncherPackage(context);
    }
}
