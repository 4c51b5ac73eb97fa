package o;

/** ISO-8601 text, in UTC, of a time in milliseconds (see {@link core.TimestampFormatter}). */
public class Timestamps extends DateFormatter {

    public static String format(long millis) {
        return core.TimestampFormatter.format(millis);
    }

    /** Trace point of an action's start; the logging behind it was removed, so it does nothing. */
    public static void markActivity(long millis) {
    }
}
