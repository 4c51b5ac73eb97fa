package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean managed policy; profile owners may apply it unless it requires the device owner. */
public interface ManagedPolicy extends o.ValuePolicy {

    boolean isKnoxPolicy();
    boolean requiresDeviceOwner();
    boolean requiresReboot();
    String getKey();
    void refresh(Context context);
    boolean isSupported();
    boolean isInverted();
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void reset(Context context, DevicePolicyManager manager, ComponentName admin);

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported() && !requiresDeviceOwner(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { reset(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
