/*
 * A Boolean policy backed by the user restriction "allow_parent_profile_app_linking" on the device
 * policy manager. applyPolicy hands the work to a helper from API 23 up and otherwise only reports
 * a status. addRestriction and clearRestriction set or clear the restriction and then report a
 * status. resetPolicy just clears it. The policy needs no device owner, profile owner or Knox.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class AllowParentProfileAppLinkingPolicy extends BooleanPolicy implements PolicyHandler {
    public AllowParentProfileAppLinkingPolicy(Boolean bool) {
        super(bool);
    }

    @Override
    public final String getKey() {
        return "allowParentProfileAppLinking";
    }

    @Override
    public final boolean isUserRestriction() {
        return true;
    }

    @Override
    public final boolean requiresDeviceOwner() {
        return false;
    }

    @Override
    public final boolean requiresProfileOwner() {
        return false;
    }

    @Override
    public final boolean requiresKnox() {
        return false;
    }

    @Override
    public final boolean isInverted() {
        return false;
    }

    @Override
    public final void applyPolicy(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Below API 23 the restriction is never touched; only the status report goes out.
        if (Build.VERSION.SDK_INT >= 23) {
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
        } else {
            reportStatus(context, false, null);
        }
    }

    @Override
    public final void addRestriction(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Each change calls reportStatus right after the manager call, so status follows every add
        // or clear.
        devicePolicyManager.addUserRestriction(componentName, "allow_parent_profile_app_linking");
        reportStatus(context, false, null);
    }

    @Override
    public final void clearRestriction(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "allow_parent_profile_app_linking");
        reportStatus(context, false, null);
    }

    @Override
    public final void resetPolicy(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Reset does not restore an earlier value; it always leaves the restriction cleared.
        clearRestriction(context, devicePolicyManager, componentName);
    }

    @Override
    public final void refresh(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
