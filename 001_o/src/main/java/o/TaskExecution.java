package o;

import java.util.concurrent.Executor;

/**
 * One run of a callable on an executor, settling a task with what it returns or throws; a token
 * cancelled before the run starts cancels the task instead.
 */
public final class TaskExecution<TResult> {
    final SettableResult<TResult> source = new SettableResult<>();
    final TokenCallable<TResult> callable;

    TaskExecution(TokenCallable<TResult> callable) {
        this.callable = callable;
    }

    /** Queues callable on executor and returns the task it will settle. */
    public static <TResult> AsyncResult<TResult> run(Executor executor, TokenCallable<TResult> callable, CancellationToken token) {
        TaskExecution<TResult> execution = new TaskExecution<>(callable);
        executor.execute(new TaskRunnable(execution, token));
        return execution.source;
    }

    /** Work that may look at the token while it runs. */
    public interface TokenCallable<TResult> {
        TResult call(CancellationToken token) throws Exception;
    }
}
