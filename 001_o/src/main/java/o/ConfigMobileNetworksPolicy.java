/*
 * Turns a Boolean "allowConfigMobileNetworks" policy into the "no_config_mobile_networks" user
 * restriction. apply reads the stored value, chooses between the parent-profile and the device
 * restriction, applies the inverted flag and then reports status. The other overrides mark the
 * policy as visible, supported, current and applied without a reboot.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public final class ConfigMobileNetworksPolicy extends BooleanPolicy implements MobileNetworksRule {
    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final String getKey() {
        return "allowConfigMobileNetworks";
    }

    @Override
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isUserRestriction() {
        return true;
    }

    @Override
    public final boolean isDeprecated() {
        return false;
    }

    @Override
    public final void register(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    public ConfigMobileNetworksPolicy(Boolean featureEnabled) {
        super(featureEnabled);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // A null value counts as false, so an unset policy turns the restriction on and blocks
        // mobile network configuration.
        EnabledFlag booleanValue = new EnabledFlag(getValue() != null && getValue().booleanValue());
        // On Android 11+ an organization-owned profile applies the restriction to the parent user
        if (Build.VERSION.SDK_INT >= 30 && DeviceAdminHelper.isOrganizationOwnedProfile(AppContext.get())) {
            // The restriction is the negation of the allow flag: a value of true gives false,
            // which lifts the restriction.
            new ParentProfileRestriction("no_config_mobile_networks", !booleanValue.enabled).apply();
        } else {
            new DeviceRestriction("no_config_mobile_networks", !booleanValue.enabled).apply();
        }
        // Status is reported after whichever branch ran.
        reportStatus(context, false, null);
    }
}
