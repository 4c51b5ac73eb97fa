package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** Which packages have an activity for an intent action. */
public final class ActivityQuery {

    private ActivityQuery() {
    }

    /** Each package once, in the order the package manager resolves them (hidden apps included). */
    public static List<String> getPackagesForAction(Context context, String action) {
        List<String> packages = new ArrayList<>();
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ResolveInfo info : activities) {
            String packageName = info.activityInfo.packageName;
            if (!packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }
}
