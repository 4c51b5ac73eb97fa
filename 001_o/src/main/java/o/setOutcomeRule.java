package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A Boolean user-restriction rule: allow (IconCompatParcelizer, also named clearRestriction),
 * read (the disallowed state), write (its default), run with read(Context). The rules name the
 * key, allow and apply methods in one of two ways; each pair hands on to the other, so a rule
 * overrides one of each pair.
 */
public interface setOutcomeRule extends ValuePolicy {
    boolean read();

    boolean write();

    void read(Context context);

    void read(Context context, DevicePolicyManager manager, ComponentName admin);

    void write(Context context, DevicePolicyManager manager, ComponentName admin);

    default String RemoteActionCompatParcelizer() { return getKey(); }

    default String getKey() { return RemoteActionCompatParcelizer(); }

    default void IconCompatParcelizer(Context context, DevicePolicyManager manager, ComponentName admin) {
        clearRestriction(context, manager, admin);
    }

    default void clearRestriction(Context context, DevicePolicyManager manager, ComponentName admin) {
        IconCompatParcelizer(context, manager, admin);
    }

    default void MediaBrowserCompat$CustomActionResultReceiver(Context context, DevicePolicyManager manager, ComponentName admin) {
        applyPolicy(context, manager, admin);
    }

    default void applyPolicy(Context context, DevicePolicyManager manager, ComponentName admin) {
        MediaBrowserCompat$CustomActionResultReceiver(context, manager, admin);
    }

    default boolean MediaBrowserCompat$CustomActionResultReceiver() { return false; }

    default boolean MediaMetadataCompat() { return false; }

    default boolean IconCompatParcelizer() { return false; }

    default boolean requiresReboot() { return false; }

    default boolean isInverted() { return false; }

    default boolean isDeviceOwnerOnly() { return false; }

    default String policyName() { return getKey(); }
    default boolean forDeviceOwner() { return true; }
    default boolean forProfileOwner() { return !isDeviceOwnerOnly(); }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { IconCompatParcelizer(context, manager, admin); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { read(context, manager, admin); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { write(context, manager, admin); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) { MediaBrowserCompat$CustomActionResultReceiver(context, manager, admin); }
}
