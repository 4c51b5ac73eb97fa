package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean restriction policy under its policy key; profile owners only where it says so. */
public interface RestrictionPolicy extends o.ValuePolicy {

    String getPolicyKey();
    boolean isUserRestriction();
    boolean isProfileOwnerSupported();
    boolean isInverted();
    boolean isHidden();
    boolean isAlwaysApplied();
    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin);
    void refresh(Context context);

    default String policyName() { return getPolicyKey(); }
    default boolean forDeviceOwner() { return true; }
    default boolean forProfileOwner() { return isProfileOwnerSupported(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { applyDefault(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
