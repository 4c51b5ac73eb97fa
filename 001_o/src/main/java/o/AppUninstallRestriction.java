/*
 * Turns the device-policy user restriction against uninstalling apps on or off for the given admin
 * component, under the key "allowAppRemoval". apply and add set the restriction and remove clears
 * it, each then calling updateState with false and null. The constructor's Boolean goes to the
 * base class, and the fixed flags report the rule as enabled and allowed but not available,
 * required or locked.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserManager;

public final class AppUninstallRestriction extends RestrictionBase implements PolicyRule {
    public AppUninstallRestriction(final Boolean allowed) {
        super(allowed);
    }

    @Override
    public final void apply(final Context context, final DevicePolicyManager dpm, final ComponentName deviceAdmin) {
        // Applying always adds the restriction; the Boolean passed to the constructor is not
        // checked here.
        add(context, dpm, deviceAdmin);
    }

    @Override
    public final void add(final Context context, final DevicePolicyManager dpm, final ComponentName deviceAdmin) {
        dpm.addUserRestriction(deviceAdmin, UserManager.DISALLOW_UNINSTALL_APPS);
        // updateState comes after the policy call, so it is skipped whenever addUserRestriction
        // throws.
        updateState(context, false, null);
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void remove(final Context context, final DevicePolicyManager dpm, final ComponentName deviceAdmin) {
        dpm.clearUserRestriction(deviceAdmin, UserManager.DISALLOW_UNINSTALL_APPS);
        updateState(context, false, null);
    }

    @Override
    public final void onDisabled(final Context context, final DevicePolicyManager dpm, final ComponentName deviceAdmin) {
        androidx.activity.R.write(this, context, dpm, deviceAdmin);
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public final boolean isAllowed() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final String getKey() {
        return "allowAppRemoval";
    }

    @Override
    public final void initialize(final Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
