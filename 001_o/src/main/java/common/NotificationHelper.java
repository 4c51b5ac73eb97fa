package common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.List;

import o.DeviceUtil;

/** Other names the callers use for the notification helpers of {@link DeviceUtil}. */
public class NotificationHelper extends DeviceUtil {

    public static Notification build(Context context, String title, String message, int smallIcon, List<Notification.Action> actions, PendingIntent pi, boolean autoCancel, PendingIntent fullScreenIntent) {
        return buildNotification(context, title, message, smallIcon, actions, pi, autoCancel, fullScreenIntent);
    }

    public static void show(Context context, int id, Notification notification) {
        DeviceUtil.notify(context, id, notification);
    }
}
