/*
 * Maps the allowEraseContentAndSettings policy onto the Android no_factory_reset user restriction,
 * which keeps the user from factory-resetting the device. disallow adds the restriction and allow
 * clears it through DevicePolicyManager, and each then calls reportResult with false and null.
 * applyRestricted is the same as disallow.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class FactoryResetRestriction extends RestrictionPolicy implements PolicyHandler {
    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_factory_reset");
        reportResult(context, false, null);
    }

    @Override
    public final boolean isProfileOwnerOnly() {
        return false;
    }

    @Override
    public final String getKey() {
        return "allowEraseContentAndSettings";
    }

    @Override
    public final void release(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final boolean isDeprecated() {
        return false;
    }

    @Override
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final void disallow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_factory_reset");
        reportResult(context, false, null);
    }

    @Override
    public final void applyRestricted(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        disallow(context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean isUserRestriction() {
        return true;
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    public FactoryResetRestriction(Boolean value) {
        super(value);
    }

    @Override
    public final boolean isInverted() {
        return false;
    }
}
