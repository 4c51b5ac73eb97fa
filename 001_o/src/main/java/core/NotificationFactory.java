package core;

/** Another name the screen-sharing service uses for the notification builder ({@link common.NotificationHelper}). */
public class NotificationFactory extends common.NotificationHelper {
}
