package o;

/**
 * Without a network the attempt is not made: schedules the next one, in the store's critical
 * section.
 */
final class OfflineRetryTask implements TaskRunner.Task {
    private final RetryWorker worker;
    private final RetryRequest request;
    private final int attempt;

    OfflineRetryTask(RetryWorker worker, RetryRequest request, int attempt) {
        this.worker = worker;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public Object call() {
        worker.scheduler.schedule(request, attempt + 1);
        return null;
    }
}
