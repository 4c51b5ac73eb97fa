package agent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * The agent's own home screen (LauncherActivity), which ships disabled and is enabled when the
 * device is to use it as its launcher.
 */
public class LauncherHelper {

    private static final String LAUNCHER_ACTIVITY = "eu.ixlabex.mdmagentoem.activity.LauncherActivity";

    public static boolean isLauncherEnabled(Context context) {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, LAUNCHER_ACTIVITY))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    /** The agent's home activity as the HOME intent resolves it, or null when none resolves. */
    public static ComponentName getLauncherComponent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo != null) {
                return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }
}
