package o;

/**
 * Runs a continuation on a completed task and passes the outcome of the task the continuation
 * returns on to the forwarder's listener.
 */
final class setAppBlockDownloadNamespaces<TResult, TContinuationResult> implements Runnable {
    private final sendDtmfTone<TResult, TContinuationResult> forwarder;
    private final AsyncResult<TResult> completedTask;

    setAppBlockDownloadNamespaces(sendDtmfTone<TResult, TContinuationResult> forwarder, AsyncResult<TResult> completedTask) {
        this.forwarder = forwarder;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {
        CompletionRunnable.forward(forwarder, () -> forwarder.task.write(completedTask));
    }
}
