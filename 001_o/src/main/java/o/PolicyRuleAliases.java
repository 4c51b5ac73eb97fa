package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * {@link PolicyRule} as some rules name its methods (e.g. {@link NfcPolicy}): each PolicyRule
 * method hands on to the rule's own name for it.
 */
public interface PolicyRuleAliases extends PolicyRule {

    void initialize(Context context);

    void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    /** Reports the rule as failed (report with failed = true). */
    void markApplied(Context context);

    /** Reports the rule as done (report with failed = false). */
    void markNotApplied(Context context);

    String getName();

    boolean isSupported();

    boolean isApplicable();

    boolean isDeferred();

    boolean isHidden();

    @Override
    default void run(Context context) {
        initialize(context);
    }

    @Override
    default void enforce(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        apply(context, devicePolicyManager, componentName);
    }

    @Override
    default void reportFailure(Context context) {
        markApplied(context);
    }

    @Override
    default void reportSuccess(Context context) {
        markNotApplied(context);
    }

    @Override
    default String getKey() {
        return getName();
    }

    @Override
    default boolean appliesToDeviceOwner() {
        return isSupported();
    }

    @Override
    default boolean appliesToProfileOwner() {
        return isApplicable();
    }

    @Override
    default boolean requiresReboot() {
        return isDeferred();
    }

    @Override
    default boolean requiresKnox() {
        return isHidden();
    }
}
