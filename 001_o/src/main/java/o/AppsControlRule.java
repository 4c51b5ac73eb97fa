package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction policy: clear lifts the restriction, apply sets it, set is the default, revert applies the value. */
public interface AppsControlRule extends ValuePolicy {

    void clear(Context context, DevicePolicyManager manager, ComponentName admin);
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void set(Context context, DevicePolicyManager manager, ComponentName admin);
    void revert(Context context, DevicePolicyManager manager, ComponentName admin);
    void initialize(Context context);
    boolean isSystemOnly();
    boolean isAvailable();
    boolean isRequired();
    boolean isSynced();
    boolean isActive();
    String getKey();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isActive(); }
    default boolean forProfileOwner() { return isSynced(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { clear(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { set(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { revert(context, manager, admin); }
}
