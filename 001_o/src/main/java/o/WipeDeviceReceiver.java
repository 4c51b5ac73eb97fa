package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Carries out the wipeDeviceCommand sent from the setup screens through {@link WipeDeviceSetting}. */
public class WipeDeviceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"wipeDeviceCommand".equals(intent.getStringExtra("COMMAND"))) {
            return;
        }
        KioskSetting wipe = new WipeDeviceSetting();
        wipe.setIntent(intent);
        wipe.apply(context);
    }
}
