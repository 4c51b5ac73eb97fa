/*
 * Toggle rule for cross-profile caller ID, stored under the key "allowBluetoothContactSharing".
 * allow() clears the disabled flag and the three-argument read(...) sets it, each then calling
 * notifyResult(context, false, null); the three-argument write(...) forwards to that disabling
 * read. apply() takes the androidx.activity.R.write path on API 23 and above and otherwise only
 * reports the result.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class CallerIdPolicy extends PolicyBase implements ToggleRule {
    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean read() {
        return true;
    }

    @Override
    public final boolean write() {
        return false;
    }

    @Override
    public final boolean requiresRestart() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final String getKey() {
        return "allowBluetoothContactSharing";
    }

    @Override
    public final void read(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void write(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Writing therefore always disables cross-profile caller ID; it never enables it.
        read(context, devicePolicyManager, componentName);
    }

    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.setCrossProfileCallerIdDisabled(componentName, false);
        notifyResult(context, false, null);
    }

    @Override
    public final void read(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Passing true here hides caller ID across profiles.
        devicePolicyManager.setCrossProfileCallerIdDisabled(componentName, true);
        notifyResult(context, false, null);
    }

    public CallerIdPolicy(Boolean bool) {
        super(bool);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // API 23 and above go through the shared helper
        if (Build.VERSION.SDK_INT >= 23) {
            androidx.activity.R.write(this, context, devicePolicyManager, componentName);
        } else {
            // Below API 23 nothing is changed on the device, but notifyResult is still called with
            // the same arguments as the other paths.
            notifyResult(context, false, null);
        }
    }
}
