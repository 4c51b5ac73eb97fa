package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

/**
 * Maps the allowConfigWifi boolean onto the no_config_wifi user restriction.
 */
public final class AllowConfigWifiRestriction extends BooleanRestriction implements WifiConfigRule {
    public AllowConfigWifiRestriction(Boolean bool) {
        super(bool);
    }

    @Override
    public final String getKey() {
        return "allowConfigWifi";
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
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final boolean isDeprecated() {
        return false;
    }

    @Override
    public final void read(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        // A null value counts as false, so an unset setting is handled like an explicit false.
        boolean enabled = true;
        if (getValue() == null || !getValue().booleanValue()) {
            enabled = false;
        }
        boolean enabledValue = enabled;
        // The restriction flag is the negation of the Option's write field built from the value.
        boolean restrict = !new EnabledFlag(enabledValue).enabled;

        boolean useLegacy = false;
        // When willHaveForceWifiWhitelisting is set, no restriction is applied, but the result is
        // still reported.
        if (!PrefsStore.read(
                AppContext.get(),
                "getPayloadPref",
                "willHaveForceWifiWhitelisting")) {
            // The legacy UserRestriction path is used below API 30, or when the new restriction
            // API is not selected.
            if (    Build.VERSION.SDK_INT < 30
                    || !DeviceMonitor.useNewRestrictionApi(AppContext.get())) {
                useLegacy = true;
            }

            if (useLegacy) {
                new DeviceRestriction("no_config_wifi", restrict).apply();
            }
            else {
                new ParentProfileRestriction("no_config_wifi", restrict).apply();
            }
        }

        // Always reports false and null, whichever branch ran.
        reportResult(context, false, null);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
