package o;

import kotlin.Unit;

/**
 * A handler that a job keeps in its list and calls with the cause when the job completes or is
 * cancelled (the coroutine library's job node). Calling it as a function hands the cause to
 * handle.
 */
@ClassMetadata
abstract class CmdSetLineOutSource implements OSEvent$HidUpgradeProgressUpdated {
    /** The job whose list holds this handler; set by the job when it adds the handler. */
    public NodeOwnerJob job;

    public abstract void handle(Throwable cause);

    @Override
    public Object invoke(Object cause) {
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }

    /** Undoes the registration: the job drops this handler from its list. */
    public void dispose() {
        job.removeNode(this);
    }
}
