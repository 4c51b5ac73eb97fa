/*
 * Runs a continuation on a chosen executor once an earlier async result completes, then relays the
 * continuation's outcome into a settable result. onComplete only schedules a CompletionRunnable
 * built from this forwarder and the completion, while onSuccess, onFailure and onCancel map one to
 * one onto setResult, setException and setCancelled of the shared source.
 */
package o;

import java.util.concurrent.Executor;

final class CompletionForwarder<TResult, TContinuationResult> implements getWifiAutoSwitchThreshold<TContinuationResult>, setChargerConnectionSoundEnabledState<TResult> {
    /**
     * Left package-visible rather than private, unlike the other two fields, so code outside this
     * class can reach it.
     */
    final ResultMapper<TResult, TContinuationResult> continuation;
    private final Executor executor;
    private final SettableResult<TContinuationResult> source;

    public CompletionForwarder(Executor executor, ResultMapper<TResult, TContinuationResult> continuation, SettableResult<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = taskCompletionSource;
    }

    @Override // o.CompletableTask
    public final void onComplete(AsyncResult<TResult> completion) {
        // Nothing runs on the calling thread; the completion's handling happens wherever the
        // executor schedules it.
        this.executor.execute(new CompletionRunnable<>(this, completion));
    }

    @Override // o.TaskListener
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.source.setResult(tcontinuationresult);
    }

    @Override // o.TaskListener
    public final void onFailure(Exception exc) {
        this.source.setException(exc);
    }

    @Override // o.TaskListener
    public final void onCancel() {
        this.source.setCancelled();
    }
}
