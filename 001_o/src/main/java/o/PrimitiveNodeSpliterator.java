package o;

import app.ElementSpliterator;
import app.IntSink;
import java.util.Deque;

/**
 * The spliterator of a tree of int, long or double nodes (the stream library's
 * {@code Nodes.InternalNodeSpliterator.OfPrimitive}): splitting hands off whole children, as
 * {@link getColorTemp} does; traversal goes through the leaves in order, each with its own
 * spliterator, or walks them with a consumer of the nodes' kind ({@link IntSink},
 * {@link LongAcceptor}, {@link DoubleSink}).
 *
 * @param <S> the kind of spliterator a split returns
 */
public abstract class PrimitiveNodeSpliterator<S extends ElementSpliterator> extends getColorTemp {

    protected PrimitiveNodeSpliterator(PrimitiveNode node) {
        super(node);
    }

    @Override
    @SuppressWarnings("unchecked")
    public S trySplit() {
        return (S) super.trySplit();
    }

    public final boolean tryAdvanceValue(Object consumer) {
        if (!prepareLeft()) {
            return false;
        }
        boolean hasNext = SpliteratorHelper.tryAdvanceValue(left, consumer);
        if (!hasNext) {
            if (right == null) {
                ElementNode leaf = nextLeaf(stack);
                if (leaf != null) {
                    left = leaf.spliterator();
                    return SpliteratorHelper.tryAdvanceValue(left, consumer);
                }
            }
            // No more leaves: this spliterator is used up.
            tree = null;
        }
        return hasNext;
    }

    public final void forEachRemainingValue(Object consumer) {
        if (tree == null) {
            return;
        }
        if (left == null) {
            if (right == null) {
                Deque leaves = buildStack();
                ElementNode leaf;
                while ((leaf = nextLeaf(leaves)) != null) {
                    ((PrimitiveNode) leaf).forEach(consumer);
                }
                tree = null;
            } else {
                SpliteratorHelper.forEachRemainingValue(right, consumer);
            }
        } else {
            while (tryAdvanceValue(consumer)) {
                // each call hands on one value
            }
        }
    }

    public final boolean tryAdvance(IntSink consumer) {
        return tryAdvanceValue(consumer);
    }

    public final boolean tryAdvance(LongAcceptor consumer) {
        return tryAdvanceValue(consumer);
    }

    public final boolean tryAdvance(DoubleSink consumer) {
        return tryAdvanceValue(consumer);
    }

    public final void forEachRemaining(IntSink consumer) {
        forEachRemainingValue(consumer);
    }

    public final void forEachRemaining(LongAcceptor consumer) {
        forEachRemainingValue(consumer);
    }

    public final void forEachRemaining(DoubleSink consumer) {
        forEachRemainingValue(consumer);
    }

    public final PrimitiveSpliterator trySplitPrimitive() {
        return trySplitAsSEAMSLog();
    }

    public final IntSpliterator trySplitInt() {
        return trySplitAsPackageNamesFromSEContainer();
    }

    public final DoubleSpliterator trySplitDouble() {
        return trySplitAsAMSLog();
    }
}
