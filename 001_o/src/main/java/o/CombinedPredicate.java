package o;

import java.util.Objects;

/**
 * Two {@link Filter}s joined (the bundled stream library's predicate {@code and}/{@code or}): mode 0
 * passes an element both pass, mode 1 one that either passes. The second is tested only when the
 * first does not decide; {@link InternalScreenShotHelper} turns one round.
 */
public final class CombinedPredicate implements Filter {
    private final Filter first;
    private final Filter second;
    private final int mode;

    public CombinedPredicate(Filter first, Filter second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        if (mode == 0) {
            return first.test(value) && second.test(value);
        }
        return first.test(value) || second.test(value);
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
        return new InternalScreenShotHelper(this, 0);
    }
}
