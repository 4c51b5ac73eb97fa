package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A policy the agent enforces through the device policy manager as its admin (e.g. the home
 * launcher of {@link DeviceUtil}). run and report hand on to the shared bodies in
 * androidx.activity.R.
 */
public interface PolicyRule {

    void run(Context context);

    void enforce(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void report(Context context, boolean failed, String message);

    void reportFailure(Context context);

    void reportSuccess(Context context);

    String getKey();

    boolean appliesToDeviceOwner();

    boolean appliesToProfileOwner();

    boolean requiresKnox();

    boolean requiresReboot();

    boolean isPersistent();

    void onIntent(Intent intent);
}
