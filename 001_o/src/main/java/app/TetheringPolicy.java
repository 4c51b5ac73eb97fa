/*
 * Maps the boolean under "allowTethering" onto the "no_config_tethering" user restriction, which
 * only a device owner can apply. allow clears the restriction and disallow adds it, and each then
 * reports status. revert behaves the same as disallow. apply and load pass the work to helpers in
 * androidx.activity.R.
 */
package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class TetheringPolicy extends PolicySetting implements RestrictionSetting {
    public TetheringPolicy(Boolean value) {
        super(value);
    }

    /**
     * A profile owner can't apply this setting, and requiresDeviceOwner below returns true.
     */
    @Override public final boolean supportsProfileOwner() {
        return false;
    }

    @Override public final boolean requiresDeviceOwner() {
        return true;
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
        return "allowTethering";
    }

    /**
     * A revert leaves tethering setup restricted rather than allowed.
     */
    @Override public final void revert(Context context,
                                       DevicePolicyManager manager,
                                       ComponentName admin) {
        disallow(context, manager, admin);
    }

    @Override public final void disallow(Context context,
                                         DevicePolicyManager manager,
                                         ComponentName admin) {
        // The report below comes after the manager call, so if addUserRestriction throws, the
        // report is skipped.
        manager.addUserRestriction(admin, "no_config_tethering");
        reportStatus(context, false, null);
    }

    @Override public final void allow(Context context,
                                      DevicePolicyManager manager,
                                      ComponentName admin) {
        // As in disallow, the manager call runs first and the report follows it.
        manager.clearUserRestriction(admin, "no_config_tethering");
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
