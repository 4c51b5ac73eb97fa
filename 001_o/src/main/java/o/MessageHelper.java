package o;

import android.content.Context;

import java.util.ArrayList;

/** Another name the messages screen uses for the message handling in {@link Geofencing}. */
public final class MessageHelper {

    /** The message types the agent shows. */
    public static final ArrayList<Integer> supportedTypes = Geofencing.SUPPORTED_TYPES;

    /** Deletes a handled message and shows the next stored one. */
    public static void removeMessage(Context context, long id) {
        Geofencing.processNextMessage(context, id);
    }

    /** 2 if a message screen is the top task, 1 if it is in another task, 0 otherwise. */
    public static int getDialogState(Context context) {
        return Geofencing.getForegroundState(context);
    }

    /** Left over from a stripped log call on the message a message screen is about to show. */
    public static void handlePayload(org.json.JSONObject payload) {
    }

    /** The notification id of a message. */
    public static int getNotificationId(long id) {
        return Geofencing.toIntId(id);
    }
}
