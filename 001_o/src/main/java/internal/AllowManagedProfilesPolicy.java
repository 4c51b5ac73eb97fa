/*
 * Toggles the no_add_managed_profile user restriction through DevicePolicyManager. Note the
 * direction: enable adds the restriction and so blocks adding a managed profile, while disable,
 * and reset through it, clear the restriction. isSupported reports false. setup hands off to the
 * shared static helper on R only on API level 26 and above; older devices just get a report.
 */
package internal;

import o.BooleanPolicy;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class AllowManagedProfilesPolicy extends BooleanPolicy implements PolicyRule {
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
        return false;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public final String getKey() {
        return "allowManagedProfiles";
    }

    @Override
    public final void reset(Context context, DevicePolicyManager dpm, ComponentName admin) {
        // Reset clears the restriction, because disable is the clearing side in this policy.
        disable(context, dpm, admin);
    }

    @Override
    public final void disable(Context context, DevicePolicyManager dpm, ComponentName admin) {
        dpm.clearUserRestriction(admin, "no_add_managed_profile");
        reportResult(context, false, null);
    }

    @Override
    public final void enable(Context context, DevicePolicyManager dpm, ComponentName admin) {
        dpm.addUserRestriction(admin, "no_add_managed_profile");
        reportResult(context, false, null);
    }

    @Override
    public final void clear(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void setup(Context context, DevicePolicyManager dpm, ComponentName admin) {
        // Below API level 26 no setup work runs: the helper is skipped and only a false result is
        // reported.
        if (Build.VERSION.SDK_INT >= 26) {
            androidx.activity.R.write(this, context, dpm, admin);
        } else {
            reportResult(context, false, null);
        }
    }

    @Override
    public final boolean isRequired() {
        return true;
    }

    public AllowManagedProfilesPolicy(Boolean value) {
        super(value);
    }
}
