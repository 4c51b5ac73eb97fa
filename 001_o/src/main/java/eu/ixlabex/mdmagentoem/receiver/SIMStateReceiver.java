/*
 * Reacts to the SIM state in the ss extra. On READY or ABSENT (in any case) it runs an
 * UpdateDeviceInfoCommand tagged with DeviceUtils.UPDATE_ORIGIN as LightUpdateOrigin. Other
 * states, or a missing extra, do nothing.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.AgentApp;
import o.AgentConfig;
import o.DeviceUtils;

public class SIMStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            o.KioskSetting sc;
            String origin;
            String state = intent.hasExtra("ss") ? intent.getStringExtra("ss") : null;
            if (intent.hasExtra("reason")) {
                intent.getStringExtra("reason");
            }
            origin = DeviceUtils.UPDATE_ORIGIN;
            if(state == null) return;
            if(state.equalsIgnoreCase("READY") || state.equalsIgnoreCase("ABSENT")){
                // The origin goes in through a fresh intent passed to setIntent before apply runs.
                // An exception anywhere in onReceive is caught and its stack trace printed.
                sc = new agent.UpdateDeviceInfoCommand();
                Intent i = new Intent();
                i.putExtra("LightUpdateOrigin", origin);
                sc.setIntent(i);
                sc.apply(AgentApp.getContext());
            } else {
                return;
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
