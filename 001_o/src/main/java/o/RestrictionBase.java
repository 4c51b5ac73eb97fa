package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A user-restriction rule with a Boolean value, enforced through {@link PolicyRule}: initialize
 * runs it, onDisabled applies the value (androidx.activity.R.write: true removes the restriction,
 * false adds it, null gives apply, the default), and updateState answers the restriction queue.
 */
public abstract class RestrictionBase extends PolicyBase {
    protected RestrictionBase(Boolean value) {
        super(value);
    }

    public abstract void add(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void remove(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void onDisabled(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract boolean isAvailable();

    public abstract boolean isRequired();

    public abstract boolean isAllowed();

    public abstract boolean isEnabled();

    public abstract boolean isLocked();

    public abstract void initialize(Context context);

    public void updateState(Context context, boolean failed, String message) {
        notifyResult(context, failed, message);
    }

    @Override
    public void read(Context context) {
        initialize(context);
    }

    @Override
    public void enforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        onDisabled(context, manager, admin);
    }

    @Override
    public boolean requiresRestart() {
        return false;
    }
}
