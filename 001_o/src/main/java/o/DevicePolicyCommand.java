package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A Boolean restriction of a RestrictionsKnobSet as some commands name its steps (e.g.
 * {@link ForceLocationCommand}): enable for true, the three-argument read for false, the
 * three-argument write for no value, apply to enforce and read(Context) to run. Each
 * {@link ValuePolicy} step hands on to the command's own name for it.
 */
public interface DevicePolicyCommand extends ValuePolicy {

    boolean isLegacy();

    boolean needsReboot();

    boolean needsProfileOwner();

    boolean read();

    boolean write();

    String restrictionName();

    void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void enable(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void read(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void write(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void read(Context context);

    @Override
    default String policyName() {
        return restrictionName();
    }

    @Override
    default boolean forDeviceOwner() {
        return true;
    }

    @Override
    default boolean forProfileOwner() {
        return needsProfileOwner();
    }

    @Override
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) {
        enable(context, manager, admin);
    }

    @Override
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) {
        read(context, manager, admin);
    }

    @Override
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) {
        write(context, manager, admin);
    }

    @Override
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        apply(context, manager, admin);
    }
}
