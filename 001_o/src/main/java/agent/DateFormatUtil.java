package agent;

/** Another name the callers use for {@link o.DateFormatter}. */
public class DateFormatUtil extends o.DateFormatter {
}
