/*
 * Turns Android's "no_config_credentials" user restriction on and off through DevicePolicyManager
 * for the given admin component. allow clears the restriction and disallow adds it, and each then
 * calls reportState with false and no message. enforce applies the disallowed state.
 * restoreDefault and sync pass this policy to static helpers on R. The policy needs no Knox and no
 * reboot, and it is always supported and visible under the key "allowConfigCredentials".
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class ConfigCredentialsPolicy extends RestrictionPolicy implements CredentialsRule {
    public ConfigCredentialsPolicy(Boolean value) {
        super(value);
    }

    @Override
    public final boolean requiresKnox() {
        return false;
    }

    @Override
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isUserRestriction() {
        // Marks this as a per-user restriction, so it is applied with add/clearUserRestriction
        // rather than a device-wide setting.
        return true;
    }

    @Override
    public final void allow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.clearUserRestriction(componentName, "no_config_credentials");
        // The same reportState arguments are sent after both clearing and adding, so the report
        // does not show which way the restriction went.
        reportState(context, false, null);
    }

    @Override
    public final void disallow(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        devicePolicyManager.addUserRestriction(componentName, "no_config_credentials");
        reportState(context, false, null);
    }

    @Override
    public final void enforce(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // Enforcing means putting the restriction in place, so enforce runs exactly the disallow
        // path, report included.
        disallow(context, devicePolicyManager, componentName);
    }

    @Override
    public final void restoreDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        androidx.activity.R.write(this, context, devicePolicyManager, componentName);
    }

    @Override
    public final void sync(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final String getKey() {
        return "allowConfigCredentials";
    }
}
