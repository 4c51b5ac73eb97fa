/*
 * Runnable that leaves enrollment for the home screen: it starts HomeActivity, stamps the current
 * time as both the last MDM check and the last update info, sends a broadcast after each stamp,
 * then finishes the enrollment activity.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.R;

import java.util.GregorianCalendar;

import agent.DateUtils;

final class LaunchAgentTask implements Runnable {
    private Context context;
    private ZeroTouchEnrollActivity activity;

    LaunchAgentTask(ZeroTouchEnrollActivity mode, Context ctx) {
        activity = mode;
        context = ctx;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, HomeActivity.class);
        // The extra is added only when the device owner check passes and the platform is API 23 or
        // newer; otherwise HomeActivity starts without it.
        if (DeviceUtils.isDeviceOwner(context) &&
                Build.VERSION.SDK_INT >= 23) {
            intent.putExtra("spawningFromEnroll", true);
        }

        activity.startActivity(intent);
        activity.overridePendingTransition(
                R.anim.do_nothing_sec, R.anim.do_nothing_sec2);

        PrefsUtils.putString(context, "IxlabexAgentPrefs",
                "LastMDMCheck",
                DateUtils.format(
                        GregorianCalendar.getInstance()));
        context.sendBroadcast(new Intent("NotifyNewMDMCheck"));

        PrefsUtils.putString(context, "IxlabexAgentPrefs",
                "LastUpdateInfo",
                DateUtils.format(
                        GregorianCalendar.getInstance()));
        context.sendBroadcast(new Intent("NotifyNewUpdateInfo"));

        activity.finish();
    }
}
