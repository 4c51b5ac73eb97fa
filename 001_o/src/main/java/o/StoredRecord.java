/*
 * Abstract record that exposes an id, a RetryStatus payload and a RetryRequest context.
 */
package o;

public abstract class StoredRecord {
    public abstract long id();

    public abstract RetryStatus payload();

    public abstract RetryRequest context();
}
