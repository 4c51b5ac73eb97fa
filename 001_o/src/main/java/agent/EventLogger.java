package agent;

/** Another name the callers use for {@link o.EventLogger}. */
public class EventLogger extends o.EventLogger {
}
