package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

/** A user restriction set (restricted) or cleared as the agent's admin. */
public class DeviceRestriction {
    private final String restriction;
    private final boolean restricted;

    public DeviceRestriction(String restriction, boolean restricted) {
        this.restriction = restriction;
        this.restricted = restricted;
    }

    /** The manager the restriction is written to. */
    protected DevicePolicyManager manager(ComponentName admin) {
        return DeviceState.getDevicePolicyManager();
    }

    public void apply() {
        ComponentName admin = DeviceState.getAdminComponent();
        DevicePolicyManager dpm = manager(admin);
        if (restricted) {
            dpm.addUserRestriction(admin, restriction);
        } else {
            dpm.clearUserRestriction(admin, restriction);
        }
    }
}
