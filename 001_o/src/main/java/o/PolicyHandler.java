package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A Boolean user-restriction policy. Its handlers come under two namings: allow/disallow/
 * applyRestricted (the default)/apply/release, or addRestriction (for "allow_" restrictions,
 * adding allows)/clearRestriction/resetPolicy/applyPolicy/refresh. Each pair hands on to the
 * other, so a policy overrides one of each pair.
 */
public interface PolicyHandler extends o.ValuePolicy {

    String getKey();
    boolean isUserRestriction();
    boolean isInverted();

    default void apply(Context context, DevicePolicyManager manager, ComponentName admin) { applyPolicy(context, manager, admin); }
    default void applyPolicy(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void allow(Context context, DevicePolicyManager manager, ComponentName admin) { addRestriction(context, manager, admin); }
    default void addRestriction(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void disallow(Context context, DevicePolicyManager manager, ComponentName admin) { clearRestriction(context, manager, admin); }
    default void clearRestriction(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void applyRestricted(Context context, DevicePolicyManager manager, ComponentName admin) { resetPolicy(context, manager, admin); }
    default void resetPolicy(Context context, DevicePolicyManager manager, ComponentName admin) { applyRestricted(context, manager, admin); }
    default void release(Context context) { refresh(context); }
    default void refresh(Context context) { release(context); }
    default boolean isProfileOwnerOnly() { return false; }
    default boolean isDeprecated() { return false; }
    default boolean requiresReboot() { return false; }
    default boolean requiresDeviceOwner() { return false; }
    default boolean requiresProfileOwner() { return false; }
    default boolean requiresKnox() { return false; }

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return !isProfileOwnerOnly(); }
    default boolean forProfileOwner() { return isUserRestriction() && !requiresDeviceOwner(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { applyRestricted(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
