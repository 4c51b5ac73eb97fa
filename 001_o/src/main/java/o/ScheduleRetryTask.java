package o;

/**
 * Records the backend's answer in the store, in its critical section. A transient error keeps the
 * events and schedules the next attempt; otherwise the events go, an OK answer sets when the
 * backend may be called again, and events still pending get a new first attempt.
 */
final class ScheduleRetryTask implements TaskRunner.Task {
    private final RetryWorker worker;
    private final RetryResult result;
    private final Iterable<StoredRecord> entries;
    private final RetryRequest request;
    private final int attempt;

    ScheduleRetryTask(RetryWorker worker, RetryResult result, Iterable<StoredRecord> entries, RetryRequest request, int attempt) {
        this.worker = worker;
        this.result = result;
        this.entries = entries;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public Object call() {
        if (result.getKind() == RetryResult.Kind.TRANSIENT_ERROR) {
            worker.policy.recordFailure(entries);
            worker.scheduler.schedule(request, attempt + 1);
            return null;
        }
        worker.policy.recordSuccess(entries);
        if (result.getKind() == RetryResult.Kind.OK) {
            worker.policy.recordNextCallTime(request, worker.clock.getTime() + result.getNextRequestWaitMillis());
        }
        if (worker.policy.hasPendingEventsFor(request)) {
            worker.scheduler.schedule(request, 1);
        }
        return null;
    }
}
