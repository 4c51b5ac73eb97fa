package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A Boolean user restriction whose apply reads the value itself (null counts as false), so
 * allowing, disallowing and restoring the default all run apply; execute runs it.
 */
public interface UsersRule extends o.ValuePolicy {
    boolean isEnabledByDefault();
    boolean isSystemWide();
    boolean isProfileOwnerOnly();
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isRestricted();
    boolean isAllowed();
    String getName();
    void execute(Context context);

    default String policyName() { return getName(); }
    default boolean forDeviceOwner() { return !isProfileOwnerOnly(); }
    default boolean forProfileOwner() { return !isSystemWide(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
