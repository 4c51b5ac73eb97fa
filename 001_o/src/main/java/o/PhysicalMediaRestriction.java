/*
 * Policy under the key allowExternalMedia that adds or clears the Android user restriction
 * blocking physical media, through the given DevicePolicyManager and admin component. restrict and
 * allow each report status with a false flag afterwards, and applyDefault restricts, so by default
 * media is blocked. It declares itself visible, writable, not read-only, not legacy and not
 * limited to device owners.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class PhysicalMediaRestriction extends BooleanPolicy implements MediaRule {
    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // If DevicePolicyManager throws, such as a SecurityException when the component is not an
        // owner admin, the status report below is skipped.
        devicePolicyManager.clearUserRestriction(componentName, "no_physical_media");
        reportStatus(context, false, (String) null);
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isDeviceOwnerOnly() {
        return false;
    }

    @Override
    public final boolean isLegacy() {
        return false;
    }

    @Override
    public final void sync(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final void apply(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        restrict(context, devicePolicyManager, componentName);
    }

    @Override
    public final String getKey() {
        return "allowExternalMedia";
    }

    @Override
    public final boolean isWritable() {
        return true;
    }

    @Override
    public final void restrict(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Adding a restriction that is already set leaves it set.
        devicePolicyManager.addUserRestriction(componentName, "no_physical_media");
        reportStatus(context, false, (String) null);
    }

    public PhysicalMediaRestriction(Boolean value) {
        super(value);
    }
}
