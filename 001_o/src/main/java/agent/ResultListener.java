package agent;

/**
 * Told the result of a task that succeeded.
 */
public interface ResultListener<TResult> {
    void onResult(TResult result);
}
