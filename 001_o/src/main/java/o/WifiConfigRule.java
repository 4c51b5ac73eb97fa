package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean restriction whose apply reads the value itself (read(Context) runs it). */
public interface WifiConfigRule extends ValuePolicy {

    void apply(Context context, DevicePolicyManager manager, ComponentName admin);
    void read(Context context);
    boolean read();
    boolean write();
    boolean requiresReboot();
    boolean isDeprecated();
    boolean isSupported();
    String getKey();

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return isSupported(); }
    default boolean forProfileOwner() { return isSupported() && write(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
