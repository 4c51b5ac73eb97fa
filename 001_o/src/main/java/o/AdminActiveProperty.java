/*
 * Publishes, under the key "isAndroidAdmin", whether the app's own device-admin receiver is
 * currently an active device administrator, as reported by DevicePolicyManager. The value is read
 * once, when the property is constructed.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

public final class AdminActiveProperty extends DeviceProperty {
    public AdminActiveProperty() {
        super("isAndroidAdmin", new BooleanValue(Boolean.valueOf(isAdminActive(AppContext.get()))));
    }

    private static boolean isAdminActive(Context context) {
        return ((DevicePolicyManager)context.getSystemService("device_policy")).isAdminActive(new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class));
    }
}
