/*
 * Device policy command for the forceLocationEnabled restriction. It reports no legacy handling,
 * no reboot and no profile owner as needed, and reports both read and write support as true. Its
 * actions call helpers in androidx.activity.R. Most of them then record the outcome with
 * applyRestriction as not failed and with no message.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class ForceLocationCommand extends AbstractCommand implements DevicePolicyCommand
{
    /**
     * The policy-argument write delegates to read, so both take the same path.
     */
    @Override
    public final void write(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        this.read(context, devicePolicyManager, componentName);
    }

    public ForceLocationCommand(final Boolean b) {
        super(b);
    }

    @Override
    public final boolean isLegacy() {
        return false;
    }
    
    @Override
    public final boolean needsReboot() {
        return false;
    }
    
    @Override
    public final boolean needsProfileOwner() {
        return false;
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
    public final String restrictionName() {
        return "forceLocationEnabled";
    }
    
    @Override
    public final void apply(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        // On API 28 and later the work goes to the androidx.activity.R helper. Older releases
        // change nothing and only record the restriction as applied without failure.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
        }
        else {
            this.applyRestriction(context, false, null);
        }
    }
    
    @Override
    public final void enable(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        // Passes true to the helper under the "RestrictionCommand" tag, while read passes false.
        // Both then record success.
        androidx.activity.R.RemoteActionCompatParcelizer(context, "RestrictionCommand", true);
        this.applyRestriction(context, false, null);
    }
    
    @Override
    public final void read(final Context context, final DevicePolicyManager devicePolicyManager, final ComponentName componentName) {
        androidx.activity.R.RemoteActionCompatParcelizer(context, "RestrictionCommand", false);
        this.applyRestriction(context, false, null);
    }
    
    @Override
    public final void read(final Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
