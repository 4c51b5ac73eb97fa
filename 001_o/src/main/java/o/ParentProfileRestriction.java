package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

/**
 * A user restriction on the parent profile of the managed profile the agent owns
 * (getParentProfileInstance throws SecurityException otherwise).
 */
public final class ParentProfileRestriction extends DeviceRestriction {
    public ParentProfileRestriction(String restriction, boolean restricted) {
        super(restriction, restricted);
    }

    @Override
    protected DevicePolicyManager manager(ComponentName admin) {
        return DeviceState.getDevicePolicyManager().getParentProfileInstance(admin);
    }
}
