package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the app's events to the listeners that subscribed in this process. */
public final class EventPublisher {

    public interface Listener {
        void onEvent(Object event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void subscribe(Listener listener) {
        listeners.add(listener);
    }

    public void publish(Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
