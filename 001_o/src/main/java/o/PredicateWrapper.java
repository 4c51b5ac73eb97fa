package o;

import java.util.function.Predicate;

/**
 * Adapts a java.util.function.Predicate to ObjectPredicate so the two can be combined.
 */
public final class PredicateWrapper implements ObjectPredicate {
    final Predicate predicate;

    public PredicateWrapper(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean write(Object obj) {
        return this.predicate.test(obj);
    }

    @Override
    public final ObjectPredicate and(ObjectPredicate other) {
        // Another wrapper is unwrapped to its raw Predicate and anything else is adapted. With the
        // default Predicate.and, a null argument throws NullPointerException.
        Predicate and = this.predicate.and(other == null ? null : other instanceof PredicateWrapper ? ((PredicateWrapper) other).predicate : new PredicateAdapter(other));
        if (and == null) {
            return null;
        }
        // An adapter result is unwrapped to its original ObjectPredicate instead of being wrapped
        // a second time.
        if (and instanceof PredicateAdapter) {
            return ((PredicateAdapter) and).delegate;
        }
        return new PredicateWrapper(and);
    }

    @Override
    public final ObjectPredicate negate() {
        Predicate negate = this.predicate.negate();
        if (negate == null) {
            return null;
        }
        if (negate instanceof PredicateAdapter) {
            return ((PredicateAdapter) negate).delegate;
        }
        return new PredicateWrapper(negate);
    }

    @Override
    public final ObjectPredicate or(ObjectPredicate other) {
        Predicate or = this.predicate.or(other == null ? null : other instanceof PredicateWrapper ? ((PredicateWrapper) other).predicate : new PredicateAdapter(other));
        if (or == null) {
            return null;
        }
        if (or instanceof PredicateAdapter) {
            return ((PredicateAdapter) or).delegate;
        }
        return new PredicateWrapper(or);
    }
}
