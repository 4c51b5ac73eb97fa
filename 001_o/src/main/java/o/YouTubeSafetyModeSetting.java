/*
 * Turns the ForceYouTubeSafetyMode restriction for the Chrome package on or off through
 * DevicePolicyManager, as an admin setting with the key forceYoutubeSafetyMode. enable and disable
 * each read the existing restrictions, copy them, change only that key and write the copy back.
 * reset behaves the same as disable, and apply and restore hand off to helpers in
 * androidx.activity.R. The setting reports itself supported, visible and persistent, needing admin
 * rights but no reboot.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

public final class YouTubeSafetyModeSetting extends BaseSetting implements AdminSetting {
    public YouTubeSafetyModeSetting(Boolean mediumEnabled) {
        // mediumEnabled is handed unchanged to BaseSetting.
        super(mediumEnabled);
    }

    @Override
    public final void enable(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Bundle existingRestrictions = devicePolicyManager.getApplicationRestrictions(componentName, "com.android.chrome");
        // The existing bundle is copied rather than replaced, so other restrictions already set
        // for Chrome are kept when the copy is written back.
        final Bundle newRestrictions = new Bundle(existingRestrictions);
        newRestrictions.putBoolean("ForceYouTubeSafetyMode", true);
        devicePolicyManager.setApplicationRestrictions(componentName, "com.android.chrome", newRestrictions);
        // Reports after the write, with false and no message.
        report(context, false, null);
    }

    @Override
    public final void disable(final Context context, final DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Bundle existingRestrictions = devicePolicyManager.getApplicationRestrictions(componentName, "com.android.chrome");
        final Bundle newRestrictions = new Bundle(existingRestrictions);
        // Disabling stores an explicit false instead of removing the key.
        newRestrictions.putBoolean("ForceYouTubeSafetyMode", false);
        devicePolicyManager.setApplicationRestrictions(componentName, "com.android.chrome", newRestrictions);
        report(context, false, null);
    }

    @Override
    public final void reset(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Resetting writes false through disable rather than clearing Chrome's restrictions.
        disable(context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        // Passes this setting together with the admin objects to the helper, which does the
        // applying.
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean requiresAdmin() {
        return true;
    }

    @Override
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final String getKey() {
        return "forceYoutubeSafetyMode";
    }

    @Override
    public final void restore(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
