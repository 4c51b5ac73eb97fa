package o;

/**
 * Asks work that has not started yet to give up: once cancel() is called, isCancelled() answers
 * true for good.
 */
public final class CancellationToken {
    private volatile boolean cancelled;

    public final void cancel() {
        this.cancelled = true;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }
}
