/*
 * Wraps a Throwable callback so that the delegate runs at most once across invoke and handle, even
 * when the calls come from different threads.
 */
package o;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;

/** Passes the cause on to the delegate at most once. */
@ClassMetadata
final class CmdSetAmplifierMute extends CmdSetLineOutSource {
    /**
     * The updater works on the volatile int field named in the string, so renaming or retyping
     * _invoked breaks it at class load.
     */
    private static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CmdSetAmplifierMute.class,
            "_invoked");
    private final OSEvent$HidUpgradeProgressUpdated<Throwable, Unit> delegate;
    private volatile int _invoked;

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        // Only the caller whose compare-and-set moves the flag from 0 to 1 forwards the cause;
        // later calls skip the delegate and still return Unit.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.delegate.invoke(cause);
        }
        return Unit.INSTANCE;
    }

    public CmdSetAmplifierMute(OSEvent$HidUpgradeProgressUpdated<? super Throwable, Unit> delegate) {
        this.delegate = (OSEvent$HidUpgradeProgressUpdated<Throwable, Unit>) delegate;
        this._invoked = 0;
    }

    @Override
    public final void handle(Throwable cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.delegate.invoke(cause);
        }
    }
}
