package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A restriction of a payload, applied as the agent's admin in the management modes it names.
 * execute and sendResult hand on to the shared bodies in androidx.activity.R.
 */
public interface RestrictionItem {

    void handleIntent(Intent intent);

    void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void execute(Context context);

    void onFailure(Context context);

    void onSuccess(Context context);

    void sendResult(Context context, boolean failed, String message);

    String getKey();

    boolean isWorkProfilePolicy();

    boolean isFullyManagedPolicy();

    boolean isCorporateOwnedPolicy();

    boolean isDeviceOwnerPolicy();

    boolean isLegacyPolicy();
}
