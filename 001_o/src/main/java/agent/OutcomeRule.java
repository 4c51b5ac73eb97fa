package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A Boolean restriction switched on (enable: the feature is disabled) or off (disable) as the
 * agent's admin; enableFallback is its default, execute runs it.
 */
public interface OutcomeRule extends o.ValuePolicy {
    boolean isEnabledByDefault();
    void enableFallback(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isSystemWide();
    boolean isProfileOwnerOnly();
    void enable(Context context, DevicePolicyManager manager, ComponentName admin);
    void disable(Context context, DevicePolicyManager manager, ComponentName admin);
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isRestricted();
    boolean isAllowed();
    String getName();
    void execute(Context context);

    default String policyName() { return getName(); }
    default boolean forDeviceOwner() { return !isProfileOwnerOnly(); }
    default boolean forProfileOwner() { return !isSystemWide(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { disable(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { enable(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { enableFallback(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
