package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction setting; reverting restores its default. */
public interface RestrictionSetting extends o.ValuePolicy {

    boolean supportsProfileOwner();
    boolean requiresDeviceOwner();
    boolean isVendorSpecific();
    boolean requiresRestart();
    boolean isExperimental();
    String getKey();
    void revert(Context context, DevicePolicyManager manager, ComponentName admin);
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void load(Context context);
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return true; }
    default boolean forProfileOwner() { return supportsProfileOwner() && !requiresDeviceOwner(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { revert(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
