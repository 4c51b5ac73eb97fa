/*
 * Continuation step between two asynchronous results. When the earlier result completes,
 * onComplete hands this object and that result to a setAppBlockDownloadNamespaces runnable on the
 * given executor. Success, failure and cancel signals for the continuation's own result are passed
 * straight to the listener.
 */
package o;

import java.util.concurrent.Executor;

final class sendDtmfTone<TResult, TContinuationResult> implements getWifiAutoSwitchThreshold<TContinuationResult>, setChargerConnectionSoundEnabledState<TResult> {
    private final Executor executor;
    final getWifiAutoSwitchThreshold<TContinuationResult> listener;
    final getWifiHotspotEnabledState<TResult, AsyncResult<TContinuationResult>> task;

    public sendDtmfTone(Executor executor, getWifiHotspotEnabledState<TResult, AsyncResult<TContinuationResult>> task, getWifiAutoSwitchThreshold<TContinuationResult> listener) {
        this.executor = executor;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void onComplete(AsyncResult<TResult> completedTask) {
        // The executor decides which thread runs the follow-up; a direct executor would run it
        // inline on the calling thread.
        this.executor.execute(new setAppBlockDownloadNamespaces<>(this, completedTask));
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.listener.onSuccess(result);
    }

    @Override
    public final void onFailure(Exception exc) {
        this.listener.onFailure(exc);
    }

    @Override
    public final void onCancel() {
        this.listener.onCancel();
    }
}
