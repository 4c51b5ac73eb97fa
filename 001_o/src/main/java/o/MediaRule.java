package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction policy: allow, restrict, applyDefault, sync applies the value, apply(Context) runs it. */
public interface MediaRule extends ValuePolicy {

    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void restrict(Context context, DevicePolicyManager manager, ComponentName admin);
    void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin);
    void sync(Context context, DevicePolicyManager manager, ComponentName admin);
    void apply(Context context);
    boolean isHidden();
    boolean isDeviceOwnerOnly();
    boolean isLegacy();
    boolean isReadOnly();
    boolean isWritable();
    String getKey();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return !isLegacy(); }
    default boolean forProfileOwner() { return !isDeviceOwnerOnly(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { restrict(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { applyDefault(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { sync(context, manager, admin); }
}
