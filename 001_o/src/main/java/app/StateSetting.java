package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean state setting: apply reads the value itself. */
public interface StateSetting extends o.ValuePolicy {

    boolean supportsProfileOwner();
    boolean requiresDeviceOwner();
    boolean isVendorSpecific();
    boolean requiresRestart();
    boolean isExperimental();
    String getKey();
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void load(Context context);

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return true; }
    default boolean forProfileOwner() { return supportsProfileOwner() && !requiresDeviceOwner(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
