package agent;

import java.util.List;
import java.util.Objects;

import o.SuppressionStrategy;

/**
 * Keeps suppressed exceptions in a separate registry, keyed by the outer throwable.
 */
final class ThrowableSuppressionStrategy extends SuppressionStrategy {
    private final SuppressedRegistry registry = new SuppressedRegistry();

    @Override
    public final void addSuppressed(Throwable throwable1,
            Throwable throwable2) {
        // The self check runs before the null check, and the list is only appended to after both
        // checks pass.
        if (throwable2 == throwable1) {
            throw new IllegalArgumentException(
                    "Self suppression is not allowed.",
                    throwable2
            );
        }

        Objects.requireNonNull(throwable2, "The suppressed exception cannot be null.");
        List<Throwable> list = registry.getSuppressed(throwable1, true);
        list.add(throwable2);
    }
}
