/*
 * Listens to an EventSource and passes on only events whose names are in its set. Each one goes to
 * the receiver as message type 2, with the name translated through EventNames. The two-argument
 * constructor registers the listener with the source's registry, while the no-argument one leaves
 * every field null.
 */
package o;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

@KeepName
public final class EventFilterListener implements EventSource.Listener {
    private EventSource source;
    private EventCallbacks.Receiver receiver;
    private Set<String> eventNames;

    public EventFilterListener() {
    }

    public EventFilterListener(EventSource source, EventCallbacks.Receiver receiver) {
        this.receiver = receiver;
        this.source = source;
        source.registry.register(this);
        this.eventNames = new HashSet<>();
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Origin, params and timestamp are not passed on; only the translated name is.
        if (!this.eventNames.contains(name)) {
            return;
        }

        Bundle message = new Bundle();
        message.putString("events", EventNames.translate(name));
        this.receiver.onMessage(2, message);
    }
}
