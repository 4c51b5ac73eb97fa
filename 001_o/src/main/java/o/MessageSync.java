package o;

import android.content.Context;

/**
 * Marks the messages as being changed on this device: begin when the user deletes messages, end
 * once the deletion has settled (2.5 seconds later).
 */
public final class MessageSync {

    private static int running;

    public static synchronized void begin(Context context) {
        running++;
    }

    public static synchronized void end(Context context) {
        if (running > 0) {
            running--;
        }
    }
}
