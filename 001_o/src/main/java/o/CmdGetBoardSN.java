package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A continuation whose resumption is handed to a dispatcher, so the caller's code goes on on the
 * dispatcher's thread (the coroutine library's dispatched continuation).
 */
@ClassMetadata
public final class CmdGetBoardSN<T> implements OSEvent<T> {
    public final CoroutineDispatcher dispatcher;
    public final Continuation<T> continuation;

    public CmdGetBoardSN(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    /** Dispatches the resumption when the dispatcher asks for it, else resumes on this thread. */
    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + '@'
                + DebugStrings.identityHex(continuation) + ']';
    }
}
