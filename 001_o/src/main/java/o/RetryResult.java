package o;

/**
 * A backend's answer to an upload (RetryDelayResult holds it): whether the events were taken, may
 * be sent again later, or are to be dropped, and how long the backend asks to wait before the next
 * call.
 */
public abstract class RetryResult {
    public abstract Kind getKind();

    public abstract long getNextRequestWaitMillis();

    public enum Kind {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR
    }
}
