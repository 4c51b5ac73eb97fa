package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction policy that needs no Knox: allow, disallow, enforce (the default), restoreDefault applies the value. */
public interface CredentialsRule extends ValuePolicy {

    void allow(Context context, DevicePolicyManager manager, ComponentName admin);
    void disallow(Context context, DevicePolicyManager manager, ComponentName admin);
    void enforce(Context context, DevicePolicyManager manager, ComponentName admin);
    void restoreDefault(Context context, DevicePolicyManager manager, ComponentName admin);
    void sync(Context context);
    boolean requiresKnox();
    boolean requiresReboot();
    boolean isHidden();
    boolean isSupported();
    boolean isUserRestriction();
    String getKey();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported() && isUserRestriction(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { enforce(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { restoreDefault(context, manager, admin); }
}
