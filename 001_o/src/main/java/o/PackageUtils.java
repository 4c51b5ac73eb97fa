package o;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/** Package helpers; the work is done by the statics of {@link DeviceUtil}. */
public class PackageUtils {

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        return DeviceUtil.isPackageInstalled(packageManager, packageName);
    }

    /** The packages a kiosk always lets into lock task (this agent, launcher, system UI, settings ...). */
    public static ArrayList<String> getBaseWhitelist(Activity activity) {
        return DeviceUtil.getAllowedPackages(activity);
    }

    public static String getDefaultHomePackage(Context context) {
        return DeviceUtil.getDefaultLauncherPackage(context);
    }
}
