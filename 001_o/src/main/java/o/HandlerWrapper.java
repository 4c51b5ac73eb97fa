package o;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A coroutine dispatcher that runs its blocks on a handler's thread (the coroutine library's
 * Android {@code HandlerContext}); {@link CmdSetShotType} makes one on the main looper.
 */
public final class HandlerWrapper extends CoroutineDispatcher {
    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!handler.post(block)) {
            throw new IllegalStateException("The handler's looper has quit; cannot run " + block);
        }
    }

    @Override
    public String toString() {
        return "HandlerWrapper(" + handler + ")";
    }
}
