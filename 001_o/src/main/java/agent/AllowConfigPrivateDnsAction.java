/*
 * Maps a nullable Boolean onto the private DNS configuration user restriction and reports
 * completion through finish. In apply, null counts as false and the restriction is set to the
 * inverse of the value. How the restriction is set depends on the platform level and on
 * DeviceChecks comparing the device against TargetVersion.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import o.EnabledFlag;

public final class AllowConfigPrivateDnsAction extends RestrictionAction implements UsersRule {

    public AllowConfigPrivateDnsAction(@Nullable Boolean restricted) {
        super(restricted);
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public boolean isSystemWide() {
        return false;
    }

    @Override
    public boolean isProfileOwnerOnly() {
        return false;
    }

    @Override
    public void apply(@NonNull Context context, @NonNull DevicePolicyManager dpm, @NonNull ComponentName admin) {
        // The value might be null; null is treated as false.
        boolean value = getValue() != null && getValue();

        EnabledFlag flag = new EnabledFlag(value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (DeviceChecks.isVersionAtLeast(TargetVersion.get())) {
                // The flag is negated. A value of true clears disallow_config_private_dns, so
                // users may configure private DNS. False or null sets the restriction.
                new PolicyRestriction("disallow_config_private_dns", !flag.enabled).apply();
            } else {
                new ProfileRestriction("disallow_config_private_dns", !flag.enabled).enforce();
            }
        }

        // This runs at every platform level, including below Android Q where no restriction is
        // touched, so completion is reported on each call to apply.
        finish(context, false, null);
    }

    @Override
    public boolean isRestricted() {
        return false;
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public String getName() {
        return "allowConfigPrivateDNS";
    }

    @Override
    public void execute(@NonNull Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
