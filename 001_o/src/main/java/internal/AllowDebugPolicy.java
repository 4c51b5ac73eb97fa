/*
 * Switches the no_debugging_features user restriction for the given admin component through
 * DevicePolicyManager: enable clears it, disable adds it, and reset routes to disable, so the
 * reset state keeps debugging blocked. Both enable and disable call reportResult with false and
 * null once the restriction call returns. setup and clear pass this policy, with the same context
 * and admin arguments, to static helpers on R.
 */
package internal;

import o.BooleanPolicy;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class AllowDebugPolicy extends BooleanPolicy implements PolicyRule {
    @Override
    public final boolean isExperimental() {
        return false;
    }

    @Override
    public final boolean isDefault() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public final String getKey() {
        return "allowDebug";
    }

    @Override
    public final void reset(Context context, DevicePolicyManager dpm, ComponentName admin) {
        disable(context, dpm, admin);
    }

    @Override
    public final void disable(Context context, DevicePolicyManager dpm, ComponentName admin) {
        // If addUserRestriction throws, for example because admin is not an active device or
        // profile owner, the reportResult call after it is skipped.
        dpm.addUserRestriction(admin, "no_debugging_features");
        reportResult(context, false, null);
    }

    @Override
    public final void enable(Context context, DevicePolicyManager dpm, ComponentName admin) {
        dpm.clearUserRestriction(admin, "no_debugging_features");
        reportResult(context, false, null);
    }

    @Override
    public final void clear(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void setup(Context context, DevicePolicyManager dpm, ComponentName admin) {
        androidx.activity.R.write(this, context, dpm, admin);
    }

    @Override
    public final boolean isRequired() {
        return true;
    }

    public AllowDebugPolicy(Boolean value) {
        super(value);
    }
}
