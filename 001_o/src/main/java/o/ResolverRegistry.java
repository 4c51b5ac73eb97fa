package o;

/**
 * The transport backends by name; null for a name that has none.
 */
public interface ResolverRegistry {
    RetryResolver getResolver(String backendName);
}
