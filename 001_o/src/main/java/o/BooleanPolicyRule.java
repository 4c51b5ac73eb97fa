package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A restriction rule with a Boolean value (true allows, false disallows, null restores the default),
 * enforced as the agent's admin through {@link PolicyRule}: run it with {@link #refresh}, and it
 * answers the restriction queue with {@link #notifyState}.
 */
public abstract class BooleanPolicyRule implements PolicyRule {
    private Boolean value;

    protected BooleanPolicyRule(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    public abstract void allow(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void disallow(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void apply(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract void refresh(Context context);

    public abstract boolean isUserRestriction();

    public abstract boolean isSupported();

    public abstract boolean isVisible();

    public abstract boolean isEditable();

    /** The rule's result, to the restriction queue. */
    public void notifyState(Context context, boolean failed, String message) {
        androidx.activity.R.write(this, context, failed, message);
    }

    @Override
    public void run(Context context) {
        refresh(context);
    }

    @Override
    public void enforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        apply(context, manager, admin);
    }

    @Override
    public void report(Context context, boolean failed, String message) {
        notifyState(context, failed, message);
    }

    @Override
    public void reportFailure(Context context) {
        notifyState(context, true, null);
    }

    @Override
    public void reportSuccess(Context context) {
        notifyState(context, false, null);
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

    @Override
    public boolean requiresKnox() {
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
