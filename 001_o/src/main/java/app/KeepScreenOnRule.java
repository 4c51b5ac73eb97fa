/*
 * A setting rule keyed "forceKeepScreenOnInCharge" that drives the global
 * "stay_on_while_plugged_in" setting through DevicePolicyManager.setGlobalSetting for the given
 * admin component. enable writes 7, while disable and reset write 0. Each of these reports a
 * result with false and null. apply hands the rule to androidx.activity.R.write on API 23 and
 * above.
 */
package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class KeepScreenOnRule extends BooleanRule implements SettingRule {

    public KeepScreenOnRule(Boolean value) {
        super(value);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager manager,
                                                                    ComponentName admin) {
        // Devices below API 23 skip the write entirely and only report a result.
        if (Build.VERSION.SDK_INT >= 23) {
            androidx.activity.R.write(this, context, manager, admin);
        } else {
            reportResult(context, false, null);
        }
    }

    @Override
    public final void enable(Context context, DevicePolicyManager manager, ComponentName admin) {
        // 7 keeps the screen on while charging over AC, USB and wireless
        manager.setGlobalSetting(admin, "stay_on_while_plugged_in", Integer.toString(7));
        reportResult(context, false, null);
    }

    @Override
    public final void disable(Context context, DevicePolicyManager manager, ComponentName admin) {
        // Writing "0" clears every plug type, so no charger keeps the screen on.
        manager.setGlobalSetting(admin, "stay_on_while_plugged_in", "0");
        reportResult(context, false, null);
    }

    @Override
    public final void reset(Context context, DevicePolicyManager manager, ComponentName admin) {
        // Resetting does not restore an earlier value; it always turns the setting off.
        disable(context, manager, admin);
    }

    @Override
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final boolean requiresNetwork() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final String getKey() {
        // This key is the identifier for this rule, so changing it changes which rule the string
        // refers to.
        return "forceKeepScreenOnInCharge";
    }

    @Override
    public final void update(Context context) {
        // Refreshing is delegated with this rule and the context; no setting is written here.
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final boolean isResettable() {
        return true;
    }
}
