package o;

/** Turns a log statement's message and arguments into the text that is logged. */
public interface LogSiteInfo {
    String format(String message, Object[] args);
}
