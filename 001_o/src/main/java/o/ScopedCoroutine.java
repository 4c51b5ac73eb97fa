package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine that runs a block in its caller's scope and hands the block's result back to the
 * caller's continuation (the coroutine library's scope coroutine).
 */
@ClassMetadata
public class ScopedCoroutine<T> extends kotlinx.coroutines.internal.ScopeCoroutine<T> {
    /** The caller's continuation, not yet intercepted by a dispatcher. */
    protected final Continuation<T> continuation;

    public ScopedCoroutine(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
        this.continuation = uCont;
    }
}
