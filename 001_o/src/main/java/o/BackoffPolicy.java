package o;

/**
 * The event store as the uploader and its schedulers use it: it keeps the events of each
 * transport context and the earliest time the backend may be called again.
 */
public interface BackoffPolicy {
    /** Stores an event to be uploaded under the request's context. */
    void saveRequest(RetryRequest request, RetryStatus status);

    /** The next batch of stored events of the context. */
    Iterable<StoredRecord> loadBatch(RetryRequest request);

    /** The time before which the backend is not to be called again (0 when none was recorded). */
    long getBaseDelay(RetryRequest request);

    void recordNextCallTime(RetryRequest request, long timestampMs);

    boolean hasPendingEventsFor(RetryRequest request);

    /** The backend took the events: they are removed. */
    void recordSuccess(Iterable<StoredRecord> entries);

    /** The upload failed for now: the events stay and their attempt counts grow. */
    void recordFailure(Iterable<StoredRecord> entries);

    /** Removes events older than the store keeps them; returns how many went. */
    int cleanUp();
}
