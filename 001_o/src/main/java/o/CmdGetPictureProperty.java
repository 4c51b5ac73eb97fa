/*
 * Adapts one okio Timeout into another by passing every overridden call straight to the delegate
 * field. That field is public, so swapping it sends later calls to a different timeout. Methods
 * that return a Timeout return whatever the delegate returns, normally the delegate itself, so
 * chained calls go on with the delegate and not with this wrapper.
 */
package o;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

/**
 * An {@link CmdSetOrientation} which forwards all its methods to another timeout.
 */
@ClassMetadata
public final class CmdGetPictureProperty extends Timeout {
    /**
     * Read again on each call, so reassigning it changes which timeout later calls reach without
     * building a new wrapper.
     */
    public Timeout delegate;

    public CmdGetPictureProperty(Timeout delegate) {
        OSEvent$SplicingInitMarginDataChanged.read(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // app.CmdSetOrientation
    public final Timeout timeout(long duration, TimeUnit unit) {
        OSEvent$SplicingInitMarginDataChanged.read(unit, "unit");
        return this.delegate.timeout(duration, unit);
    }

    @Override // app.CmdSetOrientation
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override // app.CmdSetOrientation
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override // app.CmdSetOrientation
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override // app.CmdSetOrientation
    public final Timeout deadlineNanoTime(long time) {
        return this.delegate.deadlineNanoTime(time);
    }

    @Override // app.CmdSetOrientation
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override // app.CmdSetOrientation
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override // app.CmdSetOrientation
    public final void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }
}
