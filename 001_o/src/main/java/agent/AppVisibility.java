package agent;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** Whether the agent is in front: 1 while its process is in the foreground, otherwise 0. */
public final class AppVisibility {

    private AppVisibility() {
    }

    public static int getState(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid() && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
