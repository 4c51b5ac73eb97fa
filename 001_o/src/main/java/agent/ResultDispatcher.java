/*
 * Runnable that hands an asynchronous result to the holder's current listener, if one is set, when
 * it runs.
 */
package agent;

import o.AsyncResult;

final class ResultDispatcher implements Runnable {
    private final ResultListenerHolder state;
    private final AsyncResult screen;

    ResultDispatcher(ResultListenerHolder state, AsyncResult screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // The listener is read and called while the holder's lock is held, so code that clears the
        // listener under that same lock cannot race with this call.
        synchronized (this.state.lock) {
            if (this.state.listener != null) {
                this.state.listener.onResult(this.screen.getResult());
            }
        }
    }
}
