package o;

import kotlin.Unit;

/**
 * A handler that a job keeps in its list and calls with the cause when the job completes or is
 * cancelled (the coroutine library's job node). Calling it as a function hands the cause to
 * handle.
 */
@ClassMetadata
abstract class CmdSetLineOutSource implements OSEvent$HidUpgradeProgressUpdated {
    public abstract void handle(Throwable cause);

    @Override
    public Object invoke(Object cause) {
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }
}
