/*
 * Maps the allowOutgoingBeam policy onto the Android no_outgoing_beam user restriction, which
 * stops NFC beaming of data out of apps. disallow adds the restriction and allow clears it through
 * DevicePolicyManager, and each then calls reportResult with false and null. applyRestricted is
 * the same as disallow. apply hands the policy to androidx.activity.R.write only on API 22 or
 * newer.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class OutgoingBeamRestriction extends RestrictionPolicy implements PolicyHandler {
    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // The no_outgoing_beam restriction was added in API 22. On API 21 and older, apply adds
        // nothing and only reports a result.
        if (Build.VERSION.SDK_INT >= 22) {
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
        } else {
            reportResult(context, false, null);
        }
    }

    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_outgoing_beam");
        reportResult(context, false, null);
    }

    @Override
    public final boolean isProfileOwnerOnly() {
        return false;
    }

    @Override
    public final String getKey() {
        return "allowOutgoingBeam";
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
        devicePolicyManager.addUserRestriction(componentName, "no_outgoing_beam");
        reportResult(context, false, null);
    }

    @Override
    public final void applyRestricted(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Restricted mode has no setting of its own here: it blocks outgoing beam exactly as
        // disallow does.
        disallow(context, devicePolicyManager, componentName);
    }

    @Override
    public final boolean isUserRestriction() {
        return true;
    }

    public OutgoingBeamRestriction(Boolean value) {
        super(value);
    }

    @Override
    public final boolean isInverted() {
        return false;
    }
}
