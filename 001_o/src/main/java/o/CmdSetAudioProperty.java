/*
 * Forwards every Throwable to the delegate through both invoke and handle, with no once-only
 * guard, so each call reaches the delegate.
 */
package o;

import kotlin.Unit;

@ClassMetadata
final class CmdSetAudioProperty extends CmdSetMicMute {
    private final OSEvent$HidUpgradeProgressUpdated<Throwable, Unit> delegate;

    @Override
    public final Object invoke(Object value) {
        this.delegate.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public CmdSetAudioProperty(OSEvent$HidUpgradeProgressUpdated<? super Throwable, Unit> delegate) {
        this.delegate = (OSEvent$HidUpgradeProgressUpdated<Throwable, Unit>) delegate;
    }

    @Override
    public final void handle(Throwable cause) {
        this.delegate.invoke(cause);
    }
}
