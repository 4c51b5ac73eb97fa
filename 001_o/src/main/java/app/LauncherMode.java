package app;

import android.content.Context;

import o.KioskHelper;

/** Which home the web lock hands over to when it is left. */
final class LauncherMode {

    private LauncherMode() {
    }

    static final class Check {

        private Check() {
        }

        /** The web kiosk home (ActivityChooserActivity) is the enabled home, else the launcher. */
        static boolean useChooser(Context context) {
            return KioskHelper.isActivityChooserEnabled(context);
        }
    }
}
