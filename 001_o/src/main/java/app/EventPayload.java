package app;

import android.os.Bundle;

/** One logged event as the client sends it to the measurement service. */
public final class EventPayload {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventPayload(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
