package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import eu.ixlabex.mdmagentoem.activity.LauncherActivity;

/** Hands the home over between the agent's launcher (LauncherActivity) and the kiosk. */
public final class LauncherSwitcher {
    private LauncherSwitcher() {
    }

    public static final class Handler {
        private Handler() {
        }

        /** The agent's launcher is enabled as a home, so the kiosk can take its place. */
        public static boolean canReplace(Context context) {
            return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, LauncherActivity.class))
                    == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }

        /** The launcher screen, if open, closes (finishLauncherAction) so the kiosk home comes to the front. */
        public static void restore() {
            DeviceState.getContext().sendBroadcast(new Intent("finishLauncherAction"));
        }
    }
}
