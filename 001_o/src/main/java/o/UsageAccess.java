package o;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** Whether this agent holds usage access (needed for storage and usage statistics). */
public final class UsageAccess {

    private UsageAccess() {
    }

    public static boolean isGranted() {
        Context context = DeviceState.getContext();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
