package agent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** The companion control service app (eu.ixlabex.control). */
public final class ControlServiceInfo {

    public static final String PACKAGE_NAME = "eu.ixlabex.control";

    /** Its version code, or null when it is not installed. */
    public static Long getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : (long) info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
