package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A Boolean device rule: enable, read (the disabled state) and write (its default). */
public interface DeviceRule extends o.ValuePolicy {

    String commandName();
    boolean isOneShot();
    boolean isDeferred();
    boolean isLegacy();
    void read(Context context);
    boolean read();
    boolean write();
    void enable(Context context, DevicePolicyManager manager, ComponentName admin);
    void read(Context context, DevicePolicyManager manager, ComponentName admin);
    void write(Context context, DevicePolicyManager manager, ComponentName admin);
    void apply(Context context, DevicePolicyManager manager, ComponentName admin);

    default String policyName() { return commandName(); }
    default boolean forDeviceOwner() { return read(); }
    default boolean forProfileOwner() { return write(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { enable(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { read(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { write(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { apply(context, manager, admin); }
}
