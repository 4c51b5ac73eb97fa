package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A policy with a Boolean value, enforced as the agent's admin through {@link PolicyRule}: run it
 * with {@link #read(Context)}; {@link #apply} sets it and answers the restriction queue with
 * {@link #notifyResult}.
 */
public abstract class PolicyBase implements PolicyRule {
    private Boolean value;

    protected PolicyBase(Boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    public abstract void read(Context context);

    public abstract void apply(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract boolean requiresRestart();

    /** The policy's result, to the restriction queue. */
    public void notifyResult(Context context, boolean failed, String message) {
        androidx.activity.R.write(this, context, failed, message);
    }

    @Override
    public void run(Context context) {
        read(context);
    }

    @Override
    public void enforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        apply(context, manager, admin);
    }

    @Override
    public void report(Context context, boolean failed, String message) {
        notifyResult(context, failed, message);
    }

    @Override
    public void reportFailure(Context context) {
        notifyResult(context, true, null);
    }

    @Override
    public void reportSuccess(Context context) {
        notifyResult(context, false, null);
    }

    @Override
    public boolean appliesToDeviceOwner() {
        return true;
    }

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
        return requiresRestart();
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
