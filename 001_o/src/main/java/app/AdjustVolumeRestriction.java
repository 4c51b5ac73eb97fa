/*
 * Blocks or allows changes to the device's volume through the DISALLOW_ADJUST_VOLUME user
 * restriction set for the given admin component. restrict adds the restriction, unrestrict clears
 * it, and each then calls reportResult with false and null. applyDefault just calls restrict.
 * apply and update hand this object and the context to static helpers.
 */
package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * Disable users from modifying the device's global volume, using the UserManager.DISALLOW_ADJUST_VOLUME user restriction.
 */

public final class AdjustVolumeRestriction extends PolicySetting implements DevicePolicyRule {

    public AdjustVolumeRestriction(Boolean applyRestriction) {
        super(applyRestriction);
    }

    @Override
    public final void restrict(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminReceiverComponentName) {
        devicePolicyManager.addUserRestriction(adminReceiverComponentName, UserManager.DISALLOW_ADJUST_VOLUME);
        reportResult(context, false, null);
    }

    @Override
    public final void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminReceiverComponentName) {
        // The default state is restricted, so volume changes stay blocked until unrestrict is
        // called.
        restrict(context, devicePolicyManager, adminReceiverComponentName);
    }

    @Override
    public final void unrestrict(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminReceiverComponentName) {
        devicePolicyManager.clearUserRestriction(adminReceiverComponentName, UserManager.DISALLOW_ADJUST_VOLUME);
        reportResult(context, false, null);
    }

    public final String getKey() {
        return "allowAdjustVolume";
    }

    public final boolean usesUserRestriction() {
        return true;
    }

    public final boolean needsKnox() { return false;}

    public final boolean isDeprecated() { return false; }

    public final boolean requiresReboot() {
        return false;
    }

    /**
     * Returns true only on API level 24 (Android N) or higher and false on older releases.
     */
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminReceiverComponentName) { androidx.activity.R.write(this, context, devicePolicyManager, adminReceiverComponentName); }

    public final void update(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

}
