package o;

import android.os.Bundle;

/**
 * The analytics event hub the crash reporter listens on.
 */
public final class EventHub {
    private EventHub() {
    }

    /** Gets the hub's messages: an id and the event's bundle ("name", "params"). */
    public interface Listener {
        void onMessage(int id, Bundle extras);
    }
}
