package app;

import android.os.Handler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * The main-thread dispatcher: it posts blocks and delayed resumptions to the main looper's
 * handler (the coroutine library's Android main dispatcher).
 */
@ClassInfo
public class MainDispatcher implements DelayScheduler {
    private final Handler handler;

    public MainDispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * The dispatcher that really runs the tasks: this one, or a {@link MissingMainDispatcher}
     * when the platform has no main thread.
     */
    public MainDispatcher getActual() {
        return this;
    }

    @Override
    public Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    /** Resumes the continuation on the main thread after the delay; a cancel takes the post back. */
    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        Runnable resume = () -> continuation.resumeWith(Unit.INSTANCE);
        handler.postDelayed(resume, Math.max(0L, timeMillis));
        continuation.invokeOnCancellation(cause -> {
            handler.removeCallbacks(resume);
            return Unit.INSTANCE;
        });
    }

    /** Runs the block on the main thread after the delay, unless the returned handle is disposed first. */
    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        handler.postDelayed(block, Math.max(0L, timeMillis));
        return () -> handler.removeCallbacks(block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Main";
    }
}
