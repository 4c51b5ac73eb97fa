/*
 * Presents a Filter node as a java.util.function.Predicate. test goes straight to the node. and,
 * or and negate turn any argument into a Filter, let the node build the combined Filter, then turn
 * the result back. A PredicateWrapper result is unwrapped to the predicate it holds instead of
 * being adapted again, and a null Filter from the node becomes a null Predicate.
 */
package o;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final Filter node;

    @Override
    public final Predicate and(Predicate predicate) {
        // An argument that is already an adapter gives up its own node, a plain predicate is
        // wrapped, and null is handed to the node as is.
        Filter andNode = this.node.and(predicate == null ? null : predicate instanceof PredicateAdapter ? ((PredicateAdapter) predicate).node : new PredicateWrapper(predicate));
        if (andNode == null) {
            return null;
        }
        if (andNode instanceof PredicateWrapper) {
            return ((PredicateWrapper) andNode).predicate;
        }
        return new PredicateAdapter(andNode);
    }

    @Override
    public final Predicate negate() {
        Filter negateNode = this.node.negate();
        if (negateNode == null) {
            return null;
        }
        return negateNode instanceof PredicateWrapper ? ((PredicateWrapper) negateNode).predicate : new PredicateAdapter(negateNode);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        Filter orNode = this.node.or(predicate == null ? null : predicate instanceof PredicateAdapter ? ((PredicateAdapter) predicate).node : new PredicateWrapper(predicate));
        if (orNode == null) {
            return null;
        }
        if (orNode instanceof PredicateWrapper) {
            return ((PredicateWrapper) orNode).predicate;
        }
        return new PredicateAdapter(orNode);
    }

    PredicateAdapter(Filter predicateNode) {
        this.node = predicateNode;
    }

    @Override
    public final boolean test(Object obj) {
        return this.node.test(obj);
    }
}
