/*
 * Reacts to PackageInstaller session events for an APK streamed in by InstallApkCommand; only
 * onFinished does any work. It detaches itself, stops the command's timeout timer and deletes the
 * downloaded file. On success it records the package in the installedApks pref list before
 * reporting. Either way it reports through the command's finishWithStatus and shows a toast.
 */
package agent;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import o.AppContext;
import o.Prefs;

final class InstallSessionCallback extends PackageInstaller.SessionCallback {
    private Context context;
    private PackageInstaller installer;
    private InstallApkCommand manager;
    private String packageName;
    private Timer timer;
    private String filePath;
    private String appName;

    @Override
    public final void onActiveChanged(int sessionId, boolean active) {
    }

    @Override
    public final void onBadgingChanged(int sessionId) {
    }

    @Override
    public final void onCreated(int sessionId) {
    }

    @Override
    public final void onProgressChanged(int sessionId, float progress) {
    }

    InstallSessionCallback(InstallApkCommand command, PackageInstaller packageInstaller, Timer timer, String filePath, Context context, String packageName, String appName) {
        this.manager = command;
        this.installer = packageInstaller;
        this.timer = timer;
        this.filePath = filePath;
        this.context = context;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public final void onFinished(int sessionId, boolean success) {
        // Unregistering first stops later sessions from reaching this callback. Cancelling the
        // timer ends the repeating 5-minute timeout reports.
        this.installer.unregisterSessionCallback(this);
        this.timer.cancel();
        // The downloaded APK is deleted whether the install succeeded or failed.
        File file = new File(this.filePath);
        if (file.exists()) {
            file.delete();
        }
        if (success) {
            Context context = this.context;
            String packageName = this.packageName;
            PolicyStore.load();
            // A missing list starts empty, and a package already listed is not added again.
            ArrayList<String> installedApks = Prefs.getStringList(context, "IxlabexAgentPrefs", "installedApks");
            if (installedApks == null) {
                installedApks = new ArrayList<>();
            }
            if (!installedApks.contains(packageName)) {
                installedApks.add(packageName);
            }
            Prefs.putStringList(context, "IxlabexAgentPrefs", "installedApks", installedApks);
            // Passing null reports success. Restrictions are reapplied unless pending installs are
            // tracked.
            this.manager.finishWithStatus(null, false);
            Toast.makeText(AppContext.get().getApplicationContext(), this.appName + " " + this.context.getResources().getString(2131689867), 1).show();
            return;
        }
        Context applicationContext = AppContext.get().getApplicationContext();
        // A failed session is reported as [#2], followed by a failure toast built from a string
        // resource.
        this.manager.finishWithStatus("[#2] - INSTALL FAIL", false);
        Toast.makeText(applicationContext, this.appName + " " + this.context.getResources().getString(2131689868), 1).show();
    }
}
