package o;

/**
 * Where JsonEventForwarder writes an event's text.
 */
public interface EventSink {
    void send(String message);
}
