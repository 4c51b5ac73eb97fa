package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** A restriction with a Boolean value: true allows, false disallows, null restores the default. */
public interface BooleanRestriction extends RestrictionItem {

    void applyAllowed(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void applyDisallowed(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    void applyDefault(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName);

    Boolean getValue();
}
