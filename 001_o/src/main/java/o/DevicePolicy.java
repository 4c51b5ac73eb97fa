package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean device policy; its enforce is the default state. */
public interface DevicePolicy extends o.ValuePolicy {

    String getKey();
    boolean isSupported();
    boolean isEditable();
    boolean isVisible();
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean isApplicable();
    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void enforce(Context context, DevicePolicyManager manager, ComponentName admin);
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void update(Context context);
    boolean isExclusive();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported() && isApplicable(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { enforce(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
