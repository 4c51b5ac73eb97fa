package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

/**
 * A user restriction on the parent profile of the managed profile the agent owns
 * (getParentProfileInstance throws SecurityException otherwise): set by
 * {@link app.ParentProfileRestriction}, cleared by {@link DeviceRestrictionClearer}.
 */
public final class ParentProfileRestriction extends DeviceRestriction {
    private final String restriction;
    private final boolean restricted;

    public ParentProfileRestriction(String restriction, boolean restricted) {
        super(restriction, restricted);
        this.restriction = restriction;
        this.restricted = restricted;
    }

    @Override
    protected DevicePolicyManager manager(ComponentName admin) {
        return DeviceState.getDevicePolicyManager().getParentProfileInstance(admin);
    }

    @Override
    public void apply() {
        if (restricted) {
            new app.ParentProfileRestriction(restriction).apply();
        } else {
            new DeviceRestrictionClearer(restriction).clearRestriction();
        }
    }
}
