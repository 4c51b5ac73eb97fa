package agent;

import android.app.admin.DevicePolicyManager;
import android.app.admin.SystemUpdatePolicy;

import o.DeviceAdmin;

/** The device owner's system update policy: install updates as they come (on), or the system's default. */
public final class AutomaticUpdatePolicy {
    private final boolean enabled;

    public AutomaticUpdatePolicy(boolean enabled) {
        this.enabled = enabled;
    }

    public void apply() {
        DevicePolicyManager dpm = DeviceAdmin.getDevicePolicyManager();
        dpm.setSystemUpdatePolicy(DeviceAdmin.getAdminComponent(), enabled ? SystemUpdatePolicy.createAutomaticInstallPolicy() : null);
    }
}
