/*
 * Foreground service that stays running while screen sharing is active. Each start builds a
 * notification with a stop action that broadcasts "screen_sharing_receiver_stop" to
 * ScreenSharingReceiver, cancels notification 11 and moves the service to the foreground under
 * notification 10. Binding returns a LocalBinder that declares no methods.
 */
package core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.ScreenSharingReceiver;
import o.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ScreenSharingService extends Service {
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The "unattended" extra is read but its value is discarded.
                extras.get("unattended");
            }
        }
        List<Notification.Action> actions = new ArrayList<>();
        Intent stopIntent = new Intent(AppContextHolder.get(), ScreenSharingReceiver.class);
        stopIntent.setAction("screen_sharing_receiver_stop");
        // Wraps the stop intent so that tapping the notification action sends it as a broadcast.
        PendingIntent broadcast = PendingIntent.getBroadcast(AppContextHolder.get(), 0, stopIntent, 0);
        actions.add(new Notification.Action(2131165300, AppContextHolder.get().getString(R.string.action_stop), broadcast));
        // The running text has AppType.Agent.label inserted into its format string, and the
        // notification carries the single stop action.
        Notification notification = NotificationFactory.build(AppContextHolder.get(), AppContextHolder.get().getString(R.string.notification_screen_sharing_running_title), String.format(AppContextHolder.get().getString(R.string.notification_screen_sharing_running), AppType.Agent.label), R.drawable.ic_daemon, actions, null, false, null);
        NotificationManager notificationManager = (NotificationManager) AppContextHolder.get().getApplicationContext().getSystemService("notification");
        try {
            // Any exception from cancelling is swallowed so that startForeground still runs.
            notificationManager.cancel(11);
        } catch (Exception ignored) {
        }
        startForeground(10, notification);
        return 1;
    }

    public final class LocalBinder extends Binder {
    }
}
