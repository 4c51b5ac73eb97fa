package app;

/** Base of {@link EventTime}; it declares nothing that its subclass uses. */
class EventTimeBase {
}
