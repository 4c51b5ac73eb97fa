package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean rule over a global setting, which only a device owner may write. */
public interface SettingRule extends o.ValuePolicy {

    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void enable(Context context, DevicePolicyManager manager, ComponentName admin);
    void disable(Context context, DevicePolicyManager manager, ComponentName admin);
    void reset(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean requiresReboot();
    boolean requiresNetwork();
    boolean isHidden();
    String getKey();
    void update(Context context);
    boolean isReadOnly();
    boolean isResettable();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return !isReadOnly(); }
    default boolean forProfileOwner() { return false; }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { enable(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disable(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { reset(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
