package o;

/** Another name the callers use for {@link DateFormatter}. */
public class TimeFormatter extends DateFormatter {
}
