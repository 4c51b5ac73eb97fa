package o;

import java.util.Objects;

/**
 * A {@link Filter} turned round (the bundled stream library's predicate {@code negate}): passes
 * what the wrapped one refuses. Its own negation is the wrapped filter again.
 */
public final class NegatedPredicate implements Filter {
    private final Filter filter;
    private final int mode;

    /** Mode 0 is the only kind the library makes. */
    public NegatedPredicate(Filter filter, int mode) {
        this.filter = Objects.requireNonNull(filter);
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        return !filter.test(value);
    }

    @Override
    public Filter and(Filter other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 0);
    }

    @Override
    public Filter or(Filter other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 1);
    }

    @Override
    public Filter negate() {
        return filter;
    }
}
