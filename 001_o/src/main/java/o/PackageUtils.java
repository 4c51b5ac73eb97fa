package o;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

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

    /** The packages that are never hidden: this agent, the launcher and the system apps it needs. */
    public static ArrayList<String> getExemptPackages(Context context) {
        return DeviceUtil.getAllowedPackages(context);
    }

    /** The exempt packages and the enabled keyboards, which hiding must leave alone. */
    public static List<String> getProtectedPackages(Context context) {
        ArrayList<String> packages = getExemptPackages(context);
        packages.addAll(DeviceUtil.getEnabledInputMethodPackages(context));
        return packages;
    }

    /** Apps are listed through their launcher activities where listing installed packages fails. */
    public static boolean usesLauncherQuery(Context context) {
        return ActionHelper.needsLegacyWorkaround();
    }

    public static boolean usesLauncherQueryForPackageList(Context context) {
        return usesLauncherQuery(context);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }
}
