package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

/**
 * A user restriction set or cleared as the agent's admin; a profile owner that is not device owner
 * writes it to the parent profile, as the other parent-profile rules do.
 */
public final class ProfileRestriction extends o.DeviceRestriction {

    public ProfileRestriction(String restriction, boolean restricted) {
        super(restriction, restricted);
    }

    @Override
    protected DevicePolicyManager manager(ComponentName admin) {
        DevicePolicyManager dpm = o.DeviceState.getDevicePolicyManager();
        if (dpm.isProfileOwnerApp(admin.getPackageName()) && !dpm.isDeviceOwnerApp(admin.getPackageName())) {
            return dpm.getParentProfileInstance(admin);
        }
        return dpm;
    }

    public void enforce() {
        apply();
    }
}
