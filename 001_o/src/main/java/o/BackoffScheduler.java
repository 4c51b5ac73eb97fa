package o;

/**
 * Schedules the next upload attempt for a transport context (the runtime's work scheduler):
 * AlarmRetryScheduler wakes the uploader through an alarm.
 */
public interface BackoffScheduler {
    void schedule(RetryRequest request, int attemptNumber);
}
