package agent;

import java.util.Calendar;

/** Another name the callers use for {@link o.DateFormatter}. */
public class DateUtils extends o.DateFormatter {

    /** ISO-8601 text, in UTC, of the date ({@link o.DateFormatter#format(Calendar)}). */
    public static String formatDate(Calendar calendar) {
        return format(calendar);
    }
}
