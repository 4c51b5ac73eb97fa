/*
 * Runs when license activation does not answer in time. It unregisters the waiting receiver and
 * finishes the screen-sharing request without setting canControl.
 */
package o;

import android.content.BroadcastReceiver;

import eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity;

final class ReceiverTimeoutTask implements Runnable{
    private ScreenShareResultFragment result;
    private BroadcastReceiver receiver;

    ReceiverTimeoutTask(ScreenShareResultFragment result, BroadcastReceiver receiver){
        this.result = result;
        this.receiver = receiver;
    }

    @Override
    public final void run(){
        DeviceState.getContext().unregisterReceiver(receiver);
        ((ScreenSharingActivity)result.getActivity()).finishRequest();
    }
}
