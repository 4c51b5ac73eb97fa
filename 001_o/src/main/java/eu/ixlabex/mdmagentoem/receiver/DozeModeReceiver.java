/*
 * Relays device idle (Doze) changes to GetUselessyRedundantPayloadJob. On
 * ACTION_DEVICE_IDLE_MODE_CHANGED it reads the current idle state from PowerManager and calls the
 * enter or exit hook; other actions are ignored.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import eu.ixlabex.mdmagentoem.services.GetUselessyRedundantPayloadJob;

public class DozeModeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action != null) {
            if(action.equals(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)){
                PowerManager powerMgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                // isDeviceIdleMode exists only from API 23, so older devices do nothing here.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Any exception from the hooks is swallowed, so none leaves onReceive.
                    try{
                        if (powerMgr.isDeviceIdleMode()) {
                            GetUselessyRedundantPayloadJob.onIdleModeEntered(context);
                        }
                        else{
                            GetUselessyRedundantPayloadJob.onIdleModeExited(context);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
