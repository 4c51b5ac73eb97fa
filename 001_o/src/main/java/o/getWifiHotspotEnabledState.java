package o;

/**
 * A continuation: what to do once a task has completed, whether it succeeded or not; its answer
 * becomes the result of the next task.
 */
public interface getWifiHotspotEnabledState<TResult, TContinuationResult> {
    TContinuationResult write(AsyncResult<TResult> task) throws Exception;
}
