/*
 * Maps the boolean under "allowCrossProfileCopyPaste" onto the "no_cross_profile_copy_paste" user
 * restriction, which either a profile owner or a device owner can apply. allow clears the
 * restriction and disallow adds it, and each then reports status. revert behaves the same as
 * disallow. apply and load pass the work to helpers in androidx.activity.R.
 */
package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class CrossProfileCopyPastePolicy extends PolicySetting implements RestrictionSetting {
    public CrossProfileCopyPastePolicy(Boolean value) {
        super(value);
    }

    @Override public final boolean supportsProfileOwner() {
        return true;
    }

    @Override public final boolean requiresDeviceOwner() {
        return false;
    }

    @Override public final boolean isVendorSpecific() {
        return false;
    }

    @Override public final boolean requiresRestart() {
        return false;
    }

    @Override public final boolean isExperimental() {
        return false;
    }

    @Override public final String getKey() {
        return "allowCrossProfileCopyPaste";
    }

    /**
     * Reverting returns to the restricted state, so copy and paste between profiles stays blocked
     * after a revert.
     */
    @Override public final void revert(Context context,
                                       DevicePolicyManager manager,
                                       ComponentName admin) {
        disallow(context, manager, admin);
    }

    @Override public final void disallow(Context context,
                                         DevicePolicyManager manager,
                                         ComponentName admin) {
        // The status report runs only after the manager call returns, so if addUserRestriction
        // throws, no report is made.
        manager.addUserRestriction(admin, "no_cross_profile_copy_paste");
        reportStatus(context, false, null);
    }

    @Override public final void allow(Context context,
                                      DevicePolicyManager manager,
                                      ComponentName admin) {
        // The order matches disallow: the manager call comes first and the report follows it.
        manager.clearUserRestriction(admin, "no_cross_profile_copy_paste");
        reportStatus(context, false, null);
    }

    @Override public final void load(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void apply(Context context,
                            DevicePolicyManager manager,
                            ComponentName admin) {
        androidx.activity.R.write(this, context, manager, admin);
    }
}
