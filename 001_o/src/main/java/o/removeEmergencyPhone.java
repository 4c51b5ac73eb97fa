/*
 * Implements the "allowCloudBackup" policy by switching the backup service through
 * DevicePolicyManager. One three-argument override enables the service. The other two, read and
 * write (which delegates to read), disable it. Each of these then calls the inherited
 * IconCompatParcelizer(context, false, null). The override that checks the SDK level hands off to
 * androidx.activity.R.write on API 26 and later. Of the no-argument boolean queries, only write()
 * answers true.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class removeEmergencyPhone extends allowMultipleUsers implements setOutcomeRule {
    public removeEmergencyPhone(final Boolean b) {
        super(b);
    }

    @Override
    public final boolean IconCompatParcelizer() {
        return false;
    }

    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver() {
        return false;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        // Android O and later take a separate path
        if (Build.VERSION.SDK_INT >= 26) {
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
            return;
        }
        // setBackupServiceEnabled exists only from API 26, so below that level nothing is switched
        // and only the inherited call runs.
        this.IconCompatParcelizer(context, false, null);
    }

    @Override
    public final boolean MediaMetadataCompat() {
        return false;
    }

    @Override
    public final String RemoteActionCompatParcelizer() {
        return "allowCloudBackup";
    }

    @Override
    public final void IconCompatParcelizer(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        devicePolicyManager.setBackupServiceEnabled(componentName, true);
        this.IconCompatParcelizer(context, false, null);
    }

    @Override
    public final void read(final Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void read(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        devicePolicyManager.setBackupServiceEnabled(componentName, false);
        this.IconCompatParcelizer(context, false, null);
    }

    @Override
    public final boolean read() {
        return false;
    }

    @Override
    public final void write(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        // Writing the policy reuses the disabling path, so it turns backup off rather than on.
        this.read(context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean write() {
        return true;
    }
}
