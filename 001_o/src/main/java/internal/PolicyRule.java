package internal;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean policy enabled or disabled as the agent's admin where supported. */
public interface PolicyRule extends o.ValuePolicy {

    boolean isExperimental();
    boolean isDefault();
    boolean isSupported();
    boolean isEnabledByDefault();
    String getKey();
    void reset(Context context, DevicePolicyManager manager, ComponentName admin);
    void disable(Context context, DevicePolicyManager manager, ComponentName admin);
    void enable(Context context, DevicePolicyManager manager, ComponentName admin);
    void clear(Context context);
    void setup(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isRequired();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { enable(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disable(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { reset(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { setup(context, manager, admin); }
}
