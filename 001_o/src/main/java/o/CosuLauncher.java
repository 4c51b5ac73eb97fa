package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.activity.LauncherActivity;

/**
 * Opens the COSU home (LauncherActivity), which lists the allowed apps.
 */
public final class CosuLauncher {
    private CosuLauncher() {
    }

    public static final class Starter {
        private Starter() {
        }

        public static Intent getLaunchIntent() {
            Intent intent = new Intent(ContextProvider.get(), LauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        public static void start(Context context) {
            Intent intent = new Intent(context, LauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
