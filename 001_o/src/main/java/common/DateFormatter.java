package common;

/** Another name the callers use for {@link o.DateFormatter}. */
public class DateFormatter extends o.DateFormatter {
}
