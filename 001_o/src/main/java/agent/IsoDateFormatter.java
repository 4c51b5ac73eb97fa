package agent;

/** Another name the callers use for {@link o.DateFormatter}. */
public class IsoDateFormatter extends o.DateFormatter {
}
