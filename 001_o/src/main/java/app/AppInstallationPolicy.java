/*
 * Represents the app-installation setting as a Boolean policy tied to the Android user restriction
 * no_install_apps. allow clears that restriction and disallow adds it through DevicePolicyManager
 * for the given admin component. Each of the two then calls reportResult with false and no extra
 * data. applyDefault goes to disallow. The flag methods mark it as a visible, non-inverted user
 * restriction that a profile owner may also set.
 */
package app;

import o.BooleanPolicy;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class AppInstallationPolicy extends BooleanPolicy implements RestrictionPolicy {
    public AppInstallationPolicy(Boolean value) {
        super(value);
    }

    @Override
    public final String getPolicyKey() {
        return "allowAppInstallation";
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
        devicePolicyManager.clearUserRestriction(componentName, "no_install_apps");
        // The same report follows allow and disallow, so the report alone does not show which of
        // the two ran.
        reportResult(context, false, null);
    }

    @Override
    public final void disallow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_install_apps");
        reportResult(context, false, null);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // The default is the restrictive side: with no explicit choice, installing apps is
        // blocked.
        disallow(context, devicePolicyManager, componentName);
    }

    @Override
    public final void refresh(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
