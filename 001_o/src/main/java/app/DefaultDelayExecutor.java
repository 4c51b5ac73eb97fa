package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * Schedules delays and timeouts on the coroutine library's shared background thread (its default
 * executor), for platforms whose main dispatcher cannot.
 */
@ClassInfo
public final class DefaultDelayExecutor implements DelayScheduler {
    public static final DefaultDelayExecutor INSTANCE = new DefaultDelayExecutor();

    private final Delay executor = DefaultExecutor.INSTANCE;

    private DefaultDelayExecutor() {
    }

    @Override
    public Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return executor.delay(timeMillis, continuation);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        executor.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return executor.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public String toString() {
        return "DefaultDelayExecutor";
    }
}
