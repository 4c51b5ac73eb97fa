package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction policy: allow, disallow, reset (the default), enforce applies the value, update runs it. */
public interface UsbTransferRule extends ValuePolicy {

    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void reset(Context context, DevicePolicyManager manager, ComponentName admin);
    void enforce(Context context, DevicePolicyManager manager, ComponentName admin);
    void update(Context context);
    boolean isDeprecated();
    boolean isHidden();
    boolean usesUserRestriction();
    boolean isProfileOwnerOnly();
    boolean needsReboot();
    String getKey();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return !isProfileOwnerOnly(); }
    default boolean forProfileOwner() { return usesUserRestriction(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { reset(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { enforce(context, manager, admin); }
}
