/*
 * Restriction rule under the key "allowRemoveUser": applying it adds both the no_remove_user and
 * no_add_user user restrictions for the admin component through DevicePolicyManager, and clearing
 * or disabling lifts both. It is persistent but off by default, hidden from the user, not
 * user-specific and not required, and both apply and clear end by calling applyState.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class UserRemovalRestriction extends BaseRestriction implements RestrictionRule {
    /**
     * The Boolean is passed unchanged to BaseRestriction.
     */
    public UserRemovalRestriction(Boolean bool) {
        super(bool);
    }

    @Override // o.RestrictionRule
    public final boolean isEnabledByDefault() {
        return false;
    }

    @Override // o.RestrictionRule
    public final boolean isVisibleToUser() {
        return false;
    }

    @Override // o.RestrictionRule
    public final boolean isUserSpecific() {
        return false;
    }

    @Override // o.RestrictionRule
    public final boolean isRequired() {
        return false;
    }

    @Override // o.RestrictionRule
    public final boolean isPersistent() {
        return true;
    }

    @Override // o.RestrictionRule
    public final String getKey() {
        return "allowRemoveUser";
    }

    @Override
    public final void onApply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_remove_user");
        // Adding users is blocked together with removing them, so one key governs both
        // restrictions.
        devicePolicyManager.addUserRestriction(componentName, "no_add_user");
        // Apply and clear both pass false and null here, so this call does not tell the two paths
        // apart.
        applyState(context, false, null);
    }

    @Override
    public final void onClear(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_remove_user");
        devicePolicyManager.clearUserRestriction(componentName, "no_add_user");
        applyState(context, false, null);
    }

    @Override
    public final void onDisable(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Disabling does exactly what clearing does, lifting both restrictions.
        onClear(context, devicePolicyManager, componentName);
    }

    @Override
    public final void onPolicyChanged(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override // o.RestrictionRule
    public final void refresh(Context context) {
        // Refresh receives only the context, with no DevicePolicyManager or admin component, and
        // hands this rule and the context on.
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
