package o;

/**
 * Reads the next batch of the context's stored events, in the store's critical section.
 */
final class LoadBackendTask implements TaskRunner.Task {
    private final RetryWorker worker;
    private final RetryRequest request;

    LoadBackendTask(RetryWorker worker, RetryRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public Object call() {
        return worker.policy.loadBatch(request);
    }
}
