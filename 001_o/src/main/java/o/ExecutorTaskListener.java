/*
 * Moves task completion onto a chosen executor. When the task completes, onComplete wraps this
 * listener and the finished task in a ContinuationRunnable and hands it to the stored executor,
 * which decides where it runs.
 */
package o;

import java.util.concurrent.Executor;

final class ExecutorTaskListener<TResult, TContinuationResult> implements TaskListener<TResult> {

    private final Executor executor;
    final TaskContinuation<TResult, TContinuationResult> continuation;
    final ContinuationTask<TContinuationResult> listener;

    public ExecutorTaskListener(Executor executor, TaskContinuation<TResult, TContinuationResult> continuation, ContinuationTask<TContinuationResult> listener) {
        this.executor = executor;
        this.continuation = continuation;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        executor.execute(new ContinuationRunnable(this, task));
    }
}
