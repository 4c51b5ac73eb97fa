/*
 * Allows or blocks wallpaper changes through the "no_set_wallpaper" user restriction of
 * DevicePolicyManager. Reading is split on API level 24, and its older branch skips the policy
 * manager. The restriction is cleared in IconCompatParcelizer and added in read, which write
 * calls, and each of these then calls IconCompatParcelizer(context, false, null). The other
 * members return a fixed name and fixed flags.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class WallpaperModificationRule extends allowMultipleUsers implements setOutcomeRule {
    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver() {
        return false;
    }

    @Override
    public final boolean MediaMetadataCompat() {
        return false;
    }

    @Override
    public final String RemoteActionCompatParcelizer() {
        return "allowWallpaperModification";
    }

    @Override
    public final boolean read() {
        return false;
    }

    @Override
    public final boolean write() {
        return true;
    }

    @Override
    public final boolean IconCompatParcelizer() {
        return false;
    }

    public WallpaperModificationRule(Boolean bool) {
        super(bool);
    }

    @Override
    public final void read(Context context) {
        // Only API level 24 and above reaches the policy path; older levels go straight to
        // IconCompatParcelizer(context, false, null).
        if (Build.VERSION.SDK_INT >= 24) {
            androidx.activity.R.RemoteActionCompatParcelizer(this, context);
        } else {
            IconCompatParcelizer(context, false, null);
        }
    }

    @Override
    public final void IconCompatParcelizer(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Clearing the restriction allows wallpaper changes again.
        devicePolicyManager.clearUserRestriction(componentName, "no_set_wallpaper");
        IconCompatParcelizer(context, false, null);
    }

    @Override
    public final void read(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_set_wallpaper");
        IconCompatParcelizer(context, false, null);
    }

    @Override
    public final void write(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Same effect as read: the restriction is added.
        read(context, devicePolicyManager, componentName);
    }
}
