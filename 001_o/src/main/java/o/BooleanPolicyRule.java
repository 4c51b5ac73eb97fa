package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A restriction rule with a Boolean value (true allows, false disallows, null restores the default),
 * enforced as the agent's admin through {@link PolicyRule}: run it with {@link #refresh}, and it
 * answers the restriction queue with {@link #notifyState}.
 */
public abstract class BooleanPolicyRule extends PolicyBase {
    protected BooleanPolicyRule(Boolean value) {
        super(value);
    }

    public abstract void allow(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void disallow(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void refresh(Context context);

    public abstract boolean isUserRestriction();

    public abstract boolean isSupported();

    public abstract boolean isVisible();

    public abstract boolean isEditable();

    /** The rule's result, to the restriction queue. */
    public void notifyState(Context context, boolean failed, String message) {
        notifyResult(context, failed, message);
    }

    @Override
    public void read(Context context) {
        refresh(context);
    }

    /** Its rules answer {@link #requiresReboot()} themselves. */
    @Override
    public boolean requiresRestart() {
        return false;
    }

    @Override
    public boolean appliesToDeviceOwner() {
        return isSupported();
    }

    /** User restrictions can be set by a profile owner too. */
    @Override
    public boolean appliesToProfileOwner() {
        return isSupported() && isUserRestriction();
    }
}
