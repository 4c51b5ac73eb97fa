package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean user-restriction policy whose apply reads the value itself (register runs it). */
public interface MobileNetworksRule extends ValuePolicy {

    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void register(Context context);
    boolean isHidden();
    boolean requiresReboot();
    boolean isSupported();
    boolean isUserRestriction();
    boolean isDeprecated();
    String getKey();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported() && isUserRestriction(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
