/*
 * Factory-resets the device through DevicePolicyManager as a kiosk setting. setIntent must supply
 * the request before read is called. The request's extras choose what else is wiped, and the
 * outcome is reported under its actionId.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

public final class WipeDeviceSetting implements KioskSetting {

    private Intent intent;

    @Override
    public void read(Context context) {

        String actionId = intent != null ? intent.getStringExtra("actionId") : null;
        try {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName admin = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);

            // The factory-reset user restriction is cleared only when the app is device owner,
            // before the wipe is requested.
            if (DeviceOwnerCheck.isDeviceOwner(context)) {
                dpm.clearUserRestriction(admin, UserManager.DISALLOW_FACTORY_RESET);
            }

            // Flags are summed into a bitmask. With both extras true on API 22 or later it holds
            // both flags, and with neither it stays 0.
            int wipeCode = 0;
            boolean wipeExternalStorage = false;
            if (intent.hasExtra("wipeExternalStorage")) {
                wipeExternalStorage = intent.getBooleanExtra("wipeExternalStorage", false);
                wipeCode += wipeExternalStorage ? DevicePolicyManager.WIPE_EXTERNAL_STORAGE : 0;
            }

            boolean wipeResetProtectionData = false;
            if (intent.hasExtra("wipeResetProtectionData")) {
                wipeResetProtectionData = intent.getBooleanExtra("wipeResetProtectionData", false);
                // The reset-protection flag is added only on LOLLIPOP_MR1 or later, so older
                // devices ignore this extra.
                wipeCode += wipeResetProtectionData && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? DevicePolicyManager.WIPE_RESET_PROTECTION_DATA : 0;
            }
            sendResult(null); // the result is reported before the wipe starts
            dpm.wipeData(wipeCode);

        } catch (Exception ex) {
            // Failures carry a "[#1] - " prefix, while a null message marks success.
            sendResult("[#1] - " + ex.getMessage());
            ex.printStackTrace();
        }

    }

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    private void sendResult(String errorMessage) {
        // Nothing is reported without an actionId, and reporting errors are only printed, so they
        // never leave read.
        if (intent.hasExtra("actionId")) {
            try {
                ActionResultReporter.report(AgentContext.get(), intent.getStringExtra("actionId"),
                        "WipeDeviceAction", errorMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
