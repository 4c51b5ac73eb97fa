package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction policy; the restricted state is its default. */
public interface PolicyHandler extends o.ValuePolicy {

    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isProfileOwnerOnly();
    String getKey();
    void release(Context context);
    boolean isDeprecated();
    boolean requiresReboot();
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void applyRestricted(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isUserRestriction();
    boolean isInverted();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return !isProfileOwnerOnly(); }
    default boolean forProfileOwner() { return isUserRestriction(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { applyRestricted(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
