/*
 * Copies a Throwable into plain fields: its class name, localized message, a stack trace passed
 * through the filter, and the same kind of record built recursively for its cause.
 */
package o;

@addOrUpdateNoTouchArea
public final class ThrowableData {
    public String className;
    public ThrowableData cause;
    public String localizedMessage;
    public StackTraceElement[] stackTrace;

    public ThrowableData() {
    }

    public ThrowableData(Throwable th, StackTraceFilter filter) {
        this.localizedMessage = th.getLocalizedMessage();
        this.className = th.getClass().getName();
        this.stackTrace = filter.filter(th.getStackTrace());
        Throwable cause = th.getCause();
        // Recursion stops at the first null cause, and the same filter is applied at every level
        // of the chain.
        this.cause = cause != null ? new ThrowableData(cause, filter) : null;
    }
}
