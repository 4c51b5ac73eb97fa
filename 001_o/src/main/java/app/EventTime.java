package app;

/**
 * Adds nothing to EventTimeBase beyond a public no-argument constructor.
 */
@ClassMarker
class EventTime
        extends EventTimeBase {
    public EventTime() {
    }
}
