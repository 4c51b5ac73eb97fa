package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stands for the main dispatcher where the platform has none; every use fails with the reason
 * (the coroutine library's missing main dispatcher).
 */
@ClassInfo
public final class MissingMainDispatcher extends MainDispatcher {
    private final Throwable cause;

    public MissingMainDispatcher(Throwable cause) {
        super(null);
        this.cause = cause;
    }

    private IllegalStateException missing() {
        return new IllegalStateException("Module with the Main dispatcher is missing: the platform has no main looper", cause);
    }

    @Override
    public Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        throw missing();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        throw missing();
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        throw missing();
    }

    @Override
    public String toString() {
        return "Dispatchers.Main[missing" + (cause != null ? ", cause=" + cause : "") + ']';
    }
}
