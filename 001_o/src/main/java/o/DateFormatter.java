package o;

import java.util.Calendar;

/** ISO-8601 text, in UTC, of a date (see {@link core.TimestampFormatter}). */
public class DateFormatter {

    public static String format(Calendar calendar) {
        return core.TimestampFormatter.format(calendar.getTimeInMillis());
    }

    public static String formatTimestamp(long millis) {
        return core.TimestampFormatter.format(millis);
    }

    public static String formatDateTime(long millis) {
        return core.TimestampFormatter.format(millis);
    }

    /**
     * A stored date (ISO-8601, as written by format(Calendar) or sent by the server) as local
     * date and time for display; text that is not such a date is returned as it is.
     */
    public static String format(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                java.text.SimpleDateFormat parser = new java.text.SimpleDateFormat(pattern, java.util.Locale.US);
                parser.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT).format(parser.parse(date));
            } catch (java.text.ParseException e) {
                // try the next pattern
            }
        }
        return date;
    }
}
