package o;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** Checks whether the agent may read the app usage statistics and stores the answer (IxlabexAgentPrefs hasAppsStatsAccess). */
public class AppsStatsAccessibility {

    public static boolean check() {
        Context context = ContextProvider.get();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        boolean allowed = appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "hasAppsStatsAccess", allowed);
        return allowed;
    }
}
