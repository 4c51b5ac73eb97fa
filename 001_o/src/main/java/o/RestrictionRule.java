package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean restriction rule; profile owners may apply it when it applies to the user. */
public interface RestrictionRule extends o.ValuePolicy {

    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void restrict(Context context, DevicePolicyManager manager, ComponentName admin);
    void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin);
    boolean hasCustomCheck();
    boolean needsRestart();
    boolean isInverted();
    String policyKey();
    void execute(Context context);
    boolean isAvailable();
    boolean appliesToUser();

    default String policyName() { return policyKey(); }
    default boolean forDeviceOwner() { return isAvailable(); }
    default boolean forProfileOwner() { return isAvailable() && appliesToUser(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { restrict(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { applyDefault(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
