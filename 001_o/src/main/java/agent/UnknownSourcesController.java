package agent;

import android.content.Context;

/** Opens unknown sources for pending APK installs, and closes them again as the policy says. */
public final class UnknownSourcesController {

    private UnknownSourcesController() {
    }

    public static void keepOpen(Context context) {
        InstallApkCommand.clearInstallRestrictions(context);
    }

    public static void close() {
        o.InstallPolicyHelper.applyUnknownSourcesPolicy();
    }
}
