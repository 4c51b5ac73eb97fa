package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * {@link PolicyRule} as some admin commands name its methods (e.g. {@link WifiSleepPolicy}): each
 * PolicyRule method hands on to the command's own name for it.
 */
public interface AdminPolicyCommand extends PolicyRule {

    String getName();

    boolean requiresDeviceOwner();

    boolean requiresProfileOwner();

    boolean requiresVendorApi();

    boolean requiresRoot();

    void apply(Context context);

    void sendResult(Context context, boolean failed, String message);

    /** Reports the command with failed = true. */
    void onSuccess(Context context);

    /** Reports the command with failed = false. */
    void onFailure(Context context);

    void applyAsAdmin(Context context, DevicePolicyManager dpm, ComponentName deviceAdmin);

    @Override
    default void run(Context context) {
        apply(context);
    }

    @Override
    default void enforce(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        applyAsAdmin(context, devicePolicyManager, componentName);
    }

    @Override
    default void report(Context context, boolean failed, String message) {
        sendResult(context, failed, message);
    }

    @Override
    default void reportFailure(Context context) {
        onSuccess(context);
    }

    @Override
    default void reportSuccess(Context context) {
        onFailure(context);
    }

    @Override
    default String getKey() {
        return getName();
    }

    @Override
    default boolean appliesToDeviceOwner() {
        return requiresDeviceOwner();
    }

    @Override
    default boolean appliesToProfileOwner() {
        return requiresProfileOwner();
    }

    @Override
    default boolean requiresKnox() {
        return requiresVendorApi();
    }

    @Override
    default boolean isPersistent() {
        return requiresRoot();
    }
}
