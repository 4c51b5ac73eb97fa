package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

/**
 * Carries out the reboot an installed update asked for ("needReboot"), as device owner.
 */
public final class AllowHolder {
    private final Context context;

    public AllowHolder(Context context) {
        this.context = context;
    }

    public void reapply() {
        try {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            dpm.reboot(new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
