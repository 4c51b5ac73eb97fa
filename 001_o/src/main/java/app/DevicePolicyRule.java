package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction rule: restrict, unrestrict, or its default. */
public interface DevicePolicyRule extends o.ValuePolicy {

    void restrict(Context context, DevicePolicyManager manager, ComponentName admin);
    void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin);
    void unrestrict(Context context, DevicePolicyManager manager, ComponentName admin);
    String getKey();
    boolean usesUserRestriction();
    boolean isSupported();
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported() && usesUserRestriction(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { unrestrict(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { restrict(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { applyDefault(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
