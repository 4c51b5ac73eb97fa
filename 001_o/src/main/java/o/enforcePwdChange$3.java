/*
 * Completion handler that returns null whether or not the task succeeded; on failure it only
 * fetches the logger and the task's exception.
 */
package o;

public final class enforcePwdChange$3 implements getWifiHotspotEnabledState<Void, Object> {
    @Override
    public final Object write(AsyncResult<Void> task) {
        if (!task.isSuccessful()) {
            DebugLog.get();
            task.getException();
        }
        return null;
    }
}
