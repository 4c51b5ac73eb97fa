package o;

/** ISO-8601 text, in UTC, of a time in milliseconds (see {@link core.TimestampFormatter}). */
public class Timestamps extends DateFormatter {

    public static String format(long millis) {
        return core.TimestampFormatter.format(millis);
    }
}
