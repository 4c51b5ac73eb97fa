/*
 * Ties a boolean device-policy setting to the Android user restriction that blocks USB file
 * transfer. disallow adds the restriction and allow clears it, and each then reports to the base
 * class through onRuleApplied. reset goes through disallow. The flag methods mark the rule as
 * using a user restriction, and as not deprecated, hidden, profile-owner-only or needing a reboot.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class AllowUsbFileTransferRule extends BooleanPolicy implements UsbTransferRule {
    @Override
    public final String getKey() {
        return "allowUsbFileTransfer";
    }

    @Override
    public final boolean isDeprecated() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    /**
     * True because allow and disallow act only through addUserRestriction and clearUserRestriction
     * on the device policy manager.
     */
    @Override
    public final boolean usesUserRestriction() {
        return true;
    }

    @Override
    public final boolean isProfileOwnerOnly() {
        return false;
    }

    @Override
    public final boolean needsReboot() {
        return false;
    }

    public AllowUsbFileTransferRule(Boolean bool) {
        super(bool);
    }

    @Override
    public final void disallow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // componentName must be an active admin, or DevicePolicyManager throws SecurityException
        // and onRuleApplied is not reached.
        devicePolicyManager.addUserRestriction(componentName, "no_usb_file_transfer");
        super.onRuleApplied(context, false, (String) null);
    }

    @Override
    public final void reset(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Resetting re-applies the restriction, so after reset USB file transfer is blocked.
        disallow(context, devicePolicyManager, componentName);
    }

    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_usb_file_transfer");
        super.onRuleApplied(context, false, (String) null);
    }

    @Override
    public final void enforce(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final void update(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
