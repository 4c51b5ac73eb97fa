package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean restriction applied as the agent's admin in the owner roles it supports. */
public interface AdminRestriction extends o.ValuePolicy {

    boolean supportsProfileOwner();
    boolean supportsDeviceOwner();
    boolean isInverted();
    boolean requiresKnox();
    boolean requiresSystemApp();
    String getKey();
    void apply(Context context);
    void applyWithAdmin(Context context, DevicePolicyManager manager, ComponentName admin);
    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin);

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return supportsDeviceOwner(); }
    default boolean forProfileOwner() { return supportsProfileOwner(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { applyDefault(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { applyWithAdmin(context, manager, admin); }
}
