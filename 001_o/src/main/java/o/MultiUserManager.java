package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A TV board lock rule (the remote-control lock, {@link AuthConfig}): true locks (enable), false
 * unlocks (disable), no value only reports (sendStatus). initialize runs it through
 * androidx.activity.R.IconCompatParcelizer; the board needs no admin role.
 */
public interface MultiUserManager extends ValuePolicy {
    void enable(Context context);

    void disable(Context context);

    void sendStatus(Context context);

    String getName();

    void initialize(Context context);

    default void sendResult(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

    default String policyName() { return getName(); }
    default boolean forDeviceOwner() { return true; }
    default boolean forProfileOwner() { return true; }
    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { enable(context); }
    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disable(context); }
    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { sendStatus(context); }
    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        androidx.activity.R.IconCompatParcelizer(this, context);
    }
}
