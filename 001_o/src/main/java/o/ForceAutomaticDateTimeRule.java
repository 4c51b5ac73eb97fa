/*
 * Boolean-valued device rule with the command name "forceAutomaticDateAndTime". It is neither
 * one-shot, deferred nor legacy, and both no-argument read and write return true. The enable call
 * and the three-argument read each call IconCompatParcelizer with "RestrictionCommand", passing
 * true and false respectively, and then call reportResult with false and null. The three-argument
 * write simply delegates to read. The apply call hands work to R.write on API 28 and newer, and
 * otherwise only reports.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class ForceAutomaticDateTimeRule extends BooleanRule implements DeviceRule {
    public ForceAutomaticDateTimeRule(Boolean bool) {
        super(bool);
    }

    @Override
    public final String commandName() {
        return "forceAutomaticDateAndTime";
    }

    @Override
    public final boolean isOneShot() {
        return false;
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    @Override
    public final boolean isLegacy() {
        return false;
    }

    @Override
    public final void read(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final boolean read() {
        return true;
    }

    @Override
    public final boolean write() {
        return true;
    }

    @Override
    public final void enable(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.IconCompatParcelizer(context, "RestrictionCommand", true);
        reportResult(context, false, null);
    }

    @Override
    public final void read(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.IconCompatParcelizer(context, "RestrictionCommand", false);
        reportResult(context, false, null);
    }

    @Override
    public final void write(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Delegation means write sends the same false flag and report as read.
        read(context, devicePolicyManager, componentName);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Only applied on API 28 and newer; older versions just report the result.
        if (Build.VERSION.SDK_INT >= 28) {
            // The early return means this method itself calls reportResult only below API 28.
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
            return;
        }
        reportResult(context, false, null);
    }
}
