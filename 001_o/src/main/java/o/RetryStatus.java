package o;

/**
 * An event as the transport runtime stores and uploads it (the event a StoredRecord keeps). The
 * store writes it, the uploader hands a batch of them to the backend's resolver.
 */
public abstract class RetryStatus {
}
