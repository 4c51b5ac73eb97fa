package o;

/**
 * Told how a task ended: its result, its failure or its cancellation.
 */
public interface getWifiAutoSwitchThreshold<TResult> {
    void onSuccess(TResult result);

    void onFailure(Exception exception);

    void onCancel();
}
