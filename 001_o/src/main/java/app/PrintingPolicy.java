/*
 * Represents the printing setting as a Boolean policy tied to the Android user restriction
 * no_printing. allow clears that restriction and disallow adds it through DevicePolicyManager for
 * the admin component, each followed by reportResult with false and no extra data. apply only acts
 * on API level 28 and later. On older releases it just reports a result. applyDefault falls back
 * to disallow, so printing is blocked by default.
 */
package app;

import o.BooleanPolicy;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class PrintingPolicy extends BooleanPolicy implements RestrictionPolicy {
    public PrintingPolicy(Boolean value) {
        super(value);
    }

    @Override
    public final String getPolicyKey() {
        return "allowPrinting";
    }

    @Override
    public final boolean isUserRestriction() {
        return true;
    }

    @Override
    public final boolean isProfileOwnerSupported() {
        return true;
    }

    @Override
    public final boolean isInverted() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isAlwaysApplied() {
        return false;
    }

    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_printing");
        reportResult(context, false, null);
    }

    @Override
    public final void disallow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_printing");
        reportResult(context, false, null);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // The no_printing restriction exists only from API level 28, so earlier releases skip
        // applying it.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
            return;
        }
        // On older releases a result is still reported, so the caller gets an answer even though
        // nothing was changed.
        reportResult(context, false, null);
    }

    @Override
    public final void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // applyDefault calls disallow directly, with no API level check of its own.
        disallow(context, devicePolicyManager, componentName);
    }

    @Override
    public final void refresh(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
