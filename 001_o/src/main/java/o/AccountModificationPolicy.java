/*
 * Boolean device policy keyed as allowAccountModification that allows or blocks changes to
 * accounts by clearing or adding the no_modify_accounts user restriction through
 * DevicePolicyManager. After either change it reports back with the same arguments, and enforcing
 * it simply takes the disallow path.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class AccountModificationPolicy extends BooleanPolicy implements DevicePolicy {
    @Override
    public final String getKey() {
        return "allowAccountModification";
    }

    public AccountModificationPolicy(Boolean bool) {
        super(bool);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Applying is passed to a shared helper, along with this policy, the context, the manager
        // and the admin component.
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean isApplicable() {
        return true;
    }

    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_modify_accounts");
        reportResult(context, false, null);
    }

    @Override
    public final void enforce(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Enforcing means disallowing, so it adds the restriction rather than clearing it.
        disallow(context, devicePolicyManager, componentName);
    }

    @Override
    public final void disallow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_modify_accounts");
        reportResult(context, false, null);
    }

    @Override
    public final void update(Context context) {
        // Updating is passed to a helper with only this policy and the context; no manager or
        // admin component is needed here.
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }
}
