package agent;

import java.util.List;

import o.SuppressedExceptionsCache;

/**
 * The suppressed exceptions of each throwable, as {@link ThrowableSuppressionStrategy} calls them;
 * hands on to {@link SuppressedExceptionsCache}.
 */
final class SuppressedRegistry {
    private final SuppressedExceptionsCache cache = new SuppressedExceptionsCache();

    /** The list of exceptions suppressed by the throwable, made when it has none yet. */
    List<Throwable> getSuppressed(Throwable throwable, boolean create) {
        return cache.getSuppressedList(throwable, create);
    }
}
