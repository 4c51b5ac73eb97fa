package app;

/** The message template of a log entry of a {@link TimeSource}. */
public class FormatInfo {
    public String template;
}
