package o;

/**
 * A transport backend: sends a batch of events to its server and says how that went.
 */
public interface RetryResolver {
    RetryResult resolve(RetryConfig config);
}
