package eu.ixlabex.mdmagentoem.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.ScreenSharingService;
import eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity;

/**
 * The Stop action of the screen-sharing notification ("screen_sharing_receiver_stop"): the
 * sharing service and its notification (id 10) end, and the capture consent is dropped.
 */
public class ScreenSharingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"screen_sharing_receiver_stop".equals(intent.getAction())) {
            return;
        }
        ScreenSharingActivity.projectionConsent = null;
        context.stopService(new Intent(context, ScreenSharingService.class));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(10);
        context.sendBroadcast(new Intent("eu.ixlabex.mdmagentoem.fragment.supportfragment.startscreensharing"));
    }
}
