/*
 * Handles the license-activated broadcast for the screen-sharing result screen. It unregisters
 * itself and grants control when errorCode is 0. It then finishes the request on the hosting
 * ScreenSharingActivity.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity;

final class LicenseActivationReceiver extends BroadcastReceiver {
    private ScreenShareResultFragment result;
    private Handler handler;

    LicenseActivationReceiver(ScreenShareResultFragment result, Handler handler){
        this.result = result;
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Clearing every callback on the shared handler drops the pending timeout task, so that
        // task cannot unregister this receiver a second time.
        handler.removeCallbacksAndMessages(null);
        DeviceState.getContext().unregisterReceiver(this);

        if(intent.getIntExtra("errorCode", -1) == 0){
            ((ScreenSharingActivity)result.getActivity()).extras.putBoolean("canControl", true);
        }

        ((ScreenSharingActivity)result.getActivity()).finishRequest();
    }
}
