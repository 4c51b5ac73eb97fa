package agent;

import java.util.concurrent.Executor;

import o.AsyncResult;

/**
 * Holds a task's success listener and the executor it runs on; when the task completes
 * successfully, hands the result to the listener there, unless cancel() removed it first.
 */
public final class ResultListenerHolder<TResult> implements o.setChargerConnectionSoundEnabledState<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    ResultListener<? super TResult> listener;

    public ResultListenerHolder(Executor executor, ResultListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> task) {
        if (task.isSuccessful() && !task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new ResultDispatcher(this, task));
        }
    }

    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
