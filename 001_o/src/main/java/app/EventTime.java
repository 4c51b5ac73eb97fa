/*
 * A subclass that adds nothing to EventTimeBase but a no-argument constructor.
 */
package app;

@o.ClassMetadata
class EventTime
        extends EventTimeBase {
    public EventTime() {
    }
}
