package o;

/** Keys under which log-site state is kept; a {@link LogSite} is one. */
public final class LogSiteKeys {
    private LogSiteKeys() {
    }

    /** A key of log-site state. */
    public interface Key {
    }
}
