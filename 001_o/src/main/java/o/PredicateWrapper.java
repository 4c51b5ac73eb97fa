/*
 * Testing forwards straight to the wrapped predicate, while and, or and negate combine through
 * Predicate's own methods and then wrap the result again.
 */
package o;

import java.util.function.Predicate;

/**
 * Adapts a java.util.function.Predicate to Filter so the two can be combined.
 */
public final class PredicateWrapper implements Filter {
    final Predicate predicate;

    public PredicateWrapper(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        return this.predicate.test(obj);
    }

    @Override
    public final Filter and(Filter other) {
        // Another PredicateWrapper contributes its inner predicate directly; any other Filter is
        // wrapped in a PredicateAdapter so Predicate.and can accept it.
        Predicate and = this.predicate.and(other == null ? null : other instanceof PredicateWrapper ? ((PredicateWrapper) other).predicate : new PredicateAdapter(other));
        if (and == null) {
            return null;
        }
        // An adapter result is unwrapped to its original Filter instead of being wrapped
        // a second time.
        if (and instanceof PredicateAdapter) {
            return ((PredicateAdapter) and).node;
        }
        return new PredicateWrapper(and);
    }

    @Override
    public final Filter negate() {
        Predicate negate = this.predicate.negate();
        if (negate == null) {
            return null;
        }
        if (negate instanceof PredicateAdapter) {
            return ((PredicateAdapter) negate).node;
        }
        return new PredicateWrapper(negate);
    }

    @Override
    public final Filter or(Filter other) {
        // Builds the other operand exactly as and does, then applies the same null check and
        // PredicateAdapter unwrapping to the combined result.
        Predicate or = this.predicate.or(other == null ? null : other instanceof PredicateWrapper ? ((PredicateWrapper) other).predicate : new PredicateAdapter(other));
        if (or == null) {
            return null;
        }
        if (or instanceof PredicateAdapter) {
            return ((PredicateAdapter) or).node;
        }
        return new PredicateWrapper(or);
    }
}
