package o;

import kotlin.Unit;

/**
 * A handler that a cancellable continuation calls with the cause when it is cancelled (the
 * coroutine library's cancel handler). Calling it as a function hands the cause to handle.
 */
@ClassMetadata
abstract class CmdSetMicMute implements OSEvent$HidUpgradeProgressUpdated {
    public abstract void handle(Throwable cause);

    @Override
    public Object invoke(Object cause) {
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }
}
