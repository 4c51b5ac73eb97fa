package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean setting enabled, disabled or reset as the agent's admin; restore runs it. */
public interface AdminSetting extends ValuePolicy {
    void enable(Context context, DevicePolicyManager manager, ComponentName admin);
    void disable(Context context, DevicePolicyManager manager, ComponentName admin);
    void reset(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isSupported();
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean requiresAdmin();
    boolean requiresReboot();
    String getKey();
    void restore(Context context);
    boolean isPersistent();
    boolean isVisible();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { enable(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disable(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { reset(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
