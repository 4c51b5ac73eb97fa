package o;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * The notification helpers of {@link common.NotificationHelper} and the checks the message
 * handling ({@link Geofencing}) makes before it shows a message.
 */
public class NotificationHelper extends common.NotificationHelper {

    /** The redirect extra of a message notification. */
    public static final String messageBody = "MessageNotification";

    private static PowerManager.WakeLock toastWakeLock;

    /** Whether the agent is the device owner. */
    public static boolean isDeviceManaged(Context context) {
        return isDeviceOwner(context);
    }

    /**
     * Whether a message can be shown over other apps right away (the message screen is an
     * overlay); when not, it is posted as a notification.
     */
    public static boolean getNotificationFlag(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** Keeps the screen on while a message shows as a series of toasts. */
    public static synchronized void prepare(Context context) {
        finish(context);
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        toastWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "ixlabex:messageToast");
        // The longest series (6 toasts a second apart) ends well within this.
        toastWakeLock.acquire(10000);
    }

    /** Lets the screen go off again once the toasts have ended. */
    public static synchronized void finish(Context context) {
        if (toastWakeLock != null && toastWakeLock.isHeld()) {
            toastWakeLock.release();
        }
        toastWakeLock = null;
    }
}
