package o;

/**
 * Takes the EventSink that events go to from then on.
 */
public interface EventSinkHolder {
    void setSink(EventSink sink);
}
