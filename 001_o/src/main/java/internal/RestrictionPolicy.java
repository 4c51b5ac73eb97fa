package internal;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A Boolean restriction policy that applies its value itself (apply(Context) runs it and answers the
 * restriction queue through {@link o.BooleanPolicy#reportResult}).
 */
public abstract class RestrictionPolicy extends o.BooleanPolicy {
    protected RestrictionPolicy(Boolean value) {
        super(value);
    }

    public abstract void apply(Context context);

    public abstract String getKey();

    @Override
    public String policyName() {
        return getKey();
    }

    @Override
    public boolean forDeviceOwner() {
        return true;
    }

    @Override
    public boolean forProfileOwner() {
        return false;
    }

    @Override
    public void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) {
        apply(context);
    }

    @Override
    public void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) {
        apply(context);
    }

    @Override
    public void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) {
        apply(context);
    }

    @Override
    public void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        apply(context);
    }
}
