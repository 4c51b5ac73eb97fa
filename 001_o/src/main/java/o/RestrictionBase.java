package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A user-restriction rule with a Boolean value, enforced through {@link PolicyRule}: initialize
 * runs it, onDisabled applies the value (androidx.activity.R.write: true removes the restriction,
 * false adds it, null gives apply, the default), and updateState answers the restriction queue.
 */
public abstract class RestrictionBase implements PolicyRule {
    private Boolean value;

    protected RestrictionBase(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    public abstract void apply(Context context, DevicePolicyManager manager, ComponentName admin);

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
        androidx.activity.R.write(this, context, failed, message);
    }

    @Override
    public void run(Context context) {
        initialize(context);
    }

    @Override
    public void enforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        onDisabled(context, manager, admin);
    }

    @Override
    public void report(Context context, boolean failed, String message) {
        updateState(context, failed, message);
    }

    @Override
    public void reportFailure(Context context) {
        updateState(context, true, null);
    }

    @Override
    public void reportSuccess(Context context) {
        updateState(context, false, null);
    }

    @Override
    public boolean appliesToDeviceOwner() {
        return true;
    }

    /** A user restriction: a profile owner may set it too. */
    @Override
    public boolean appliesToProfileOwner() {
        return true;
    }

    @Override
    public boolean requiresKnox() {
        return false;
    }

    @Override
    public boolean requiresReboot() {
        return false;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    /** The value is the PARAM of a restrictionCommand. */
    @Override
    public void onIntent(Intent intent) {
        Object param = intent.getExtras() == null ? null : intent.getExtras().get("PARAM");
        value = param instanceof Boolean ? (Boolean) param : null;
    }
}
