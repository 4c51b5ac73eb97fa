package o;

/**
 * The next step after a task succeeded: maps its result to a new task.
 */
public interface ResultMapper<TResult, TContinuationResult> {
    AsyncResult<TContinuationResult> map(TResult result);
}
