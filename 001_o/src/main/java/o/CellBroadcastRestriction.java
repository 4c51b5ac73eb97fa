/*
 * Policy rule under the key allowConfigCellBroadcast that locks or unlocks cell broadcast settings
 * through the no_config_cell_broadcasts user restriction. restrict and allow add or clear it on
 * the passed DevicePolicyManager for componentName and then call notifyResult(context, false,
 * null). applyDefault is the same as restrict, and applyValue and refresh hand off to helpers on
 * R.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class CellBroadcastRestriction extends BaseRestriction implements RestrictionRule {
    @Override
    public final void restrict(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Applied to the passed manager as it is, with no switch to the parent profile, which
        // matches usesParentProfile returning false.
        devicePolicyManager.addUserRestriction(componentName, "no_config_cell_broadcasts");
        notifyResult(context,false,null);
    }
    @Override
    public final void applyValue(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // The rule's value is not read here; this rule, the context, the manager and the admin
        // component all go to the helper write.
        androidx.activity.R.write(this,  context, devicePolicyManager, componentName);
    }
    @Override
    public final void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        restrict(context,  devicePolicyManager, componentName);
    }
    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_config_cell_broadcasts");
        notifyResult(context,false,null);
    }
    @Override
    public final String getKey() {
        return "allowConfigCellBroadcast";
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
    @Override
    public final boolean usesParentProfile() {
        return false;
    }
    @Override
    public final boolean isExperimental() {
        return false;
    }
    @Override
    public final boolean isInverted() {
        return false;
    }
    @Override
    public final boolean isHidden() {
        return false;
    }

    public CellBroadcastRestriction(Boolean bool) {
        super(bool);
    }
    @Override
    public final void refresh(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);


    }
}
