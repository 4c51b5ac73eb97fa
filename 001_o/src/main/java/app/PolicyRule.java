/*
 * Contract for a device policy rule: apply it through a DevicePolicyManager and admin component,
 * and report whether it needs reboot or network, is hidden, read-only or resettable.
 */
package app;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public interface PolicyRule extends o.ValuePolicy {
    
    boolean requiresReboot();

    void apply(Context context, DevicePolicyManager manager, ComponentName admin) throws org.json.JSONException;

    boolean requiresNetwork();

    boolean isHidden();

    boolean isReadOnly();

    boolean isResettable();
}
