package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Setup-state checks of the welcome screen. */
public class PolicyUtils {

    /** True once provisioning has completed (set by the admin receiver). */
    public static boolean isProvisioned(Context context) {
        return PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "IsProvisioned");
    }

    /** True when a network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConfigured(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device's home screen other than this app, or null when there is none. */
    public static ComponentName getLaunchComponent(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (!info.activityInfo.packageName.equals(context.getPackageName())) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }
}
