/*
 * Camera rule under the key "allowCamera" that applies its stored Boolean through
 * DevicePolicyManager.setCameraDisabled when the component is an active admin. Without admin
 * rights it posts a formatted message on a Handler instead.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

public final class CameraPolicy extends PolicyBase implements CameraRule {
    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean read() {
        return true;
    }

    @Override
    public final boolean write() {
        return true;
    }

    @Override
    public final boolean requiresRestart() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final String getKey() {
        return "allowCamera";
    }

    @Override
    public final void read(Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    public CameraPolicy(Boolean bool) {
        super(bool);
    }

    @Override
    public final void apply(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        if (devicePolicyManager.isAdminActive(componentName)) {
            // The camera stays enabled only for Boolean.TRUE; a null or false value disables it,
            // e.g. getValue() == null gives disabled = true.
            boolean disabled = !(getValue() != null && getValue().booleanValue());
            devicePolicyManager.setCameraDisabled(componentName, disabled);
        } else {
            // Without active admin rights, show a message instead
            new Handler().post(new MessageRunnable(context, String.format(context.getString(2131689521), ClientKind.Agent.displayName)));
        }
        // Reached after either branch, so the result is reported even when nothing was set.
        notifyResult(context, false, null);
    }
}
