/*
 * Boolean policy under the key "allowAppsControl" that turns the Android user restriction
 * "no_control_apps" on or off through DevicePolicyManager for the given admin component. apply and
 * set add the restriction, clear removes it, and each then records the state through updateState.
 * initialize and revert hand their work to static helpers.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class AllowAppsControlPolicy extends BooleanPolicy implements AppsControlRule {
    public AllowAppsControlPolicy(Boolean bool) {
        super(bool);
    }

    @Override
    public final void clear(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_control_apps");
        // clear passes the same updateState arguments as apply, so only the restriction call tells
        // the two apart.
        updateState(context, false, null);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_control_apps");
        updateState(context, false, null);
    }

    @Override
    public final void set(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // set has no logic of its own: it adds the restriction exactly as apply does.
        apply(context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean isSystemOnly() {
        return false;
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public final boolean isSynced() {
        return true;
    }

    @Override
    public final String getKey() {
        return "allowAppsControl";
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void initialize(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void revert(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }
}
