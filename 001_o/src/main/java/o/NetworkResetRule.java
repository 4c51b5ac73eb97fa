package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction policy: clear lifts it, apply sets it, enable is the default, enforce applies the value, reset(Context) runs it. */
public interface NetworkResetRule extends ValuePolicy {

    void clear(Context context, DevicePolicyManager manager, ComponentName admin);
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void enable(Context context, DevicePolicyManager manager, ComponentName admin);
    void enforce(Context context, DevicePolicyManager manager, ComponentName admin);
    void reset(Context context);
    boolean isEnabledByDefault();
    boolean requiresProfileOwner();
    boolean isSystemApp();
    boolean isDeviceAdminRequired();
    boolean isRevocable();
    String getKey();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return !requiresProfileOwner(); }
    default boolean forProfileOwner() { return isRevocable(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { clear(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { enable(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { enforce(context, manager, admin); }
}
