package o;

import java.util.Comparator;
import java.util.Objects;

public final class InternalScreenShotHelper implements BinaryFunction, Filter {
    private int mode;
    private Object target;

    /**
     * target is used as a Comparator by apply and as a Filter by test.
     */
    public InternalScreenShotHelper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 1 keeps the greater element by the comparator, any other mode the lesser.
    @Override
    public final Object apply(Object first, Object second) {
        switch (this.mode) {
            default:
                // When the comparator returns 0, both modes return first.
                return ((Comparator) target).compare(first, second) > 0 ? second : first;

            case 1:
                return ((Comparator) target).compare(first, second) < 0 ? second : first;
        }
    }

    @Override
    public final boolean test(Object value) {
        // Inverts the wrapped predicate's result.
        return !((Filter) target).test(value);
    }

    @Override
    public final Filter and(Filter other) {
        // A null argument fails here, not later when the predicate is tested.
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 0);
    }

    @Override
    public final Filter negate() {
        // The wrapper inverts this predicate's result again.
        return new InternalScreenShotHelper(this, 0);
    }

    @Override
    public final Filter or(Filter other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 1);
    }
}
