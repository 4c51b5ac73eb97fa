/*
 * Sorting stage of an element pipeline. Sequential flows go through a SortingListSink that sorts
 * with the comparator. Parallel evaluation gathers the elements into an array, sorts it and wraps
 * it in an ArrayNode. A natural-order stage skips sorting when the upstream flags already say
 * SORTED.
 */
package o;

import app.ElementSpliterator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

final class SortedOp extends StatefulStage {
    private final Comparator comparator;
    private final boolean naturalOrder;

    SortedOp(PipelineStage pipeline, Comparator comparator) {
        // A custom comparator does not give natural order, so this stage marks its output
        // NOT_SORTED.
        super(pipeline, OpFlag.IS_ORDERED | OpFlag.NOT_SORTED);
        this.naturalOrder = false;
        Objects.requireNonNull(comparator);
        this.comparator = comparator;
    }

    SortedOp(PipelineStage pipeline) {
        // Natural order marks the output IS_SORTED, so a later natural-order stage sees SORTED in
        // its flags and returns its input unchanged.
        super(pipeline, OpFlag.IS_ORDERED | OpFlag.IS_SORTED);
        this.naturalOrder = true;
        this.comparator = Comparator.naturalOrder();
    }

    @Override
    public final ChainLink opWrapSink(int i, ChainLink chainLink) {
        Objects.requireNonNull(chainLink);
        OpFlag flag = OpFlag.SORTED;
        // Already sorted in natural order: nothing to do.
        if ((flag.mask & i) == flag.setBits && this.naturalOrder) {
            return chainLink;
        }
        OpFlag sizedFlag = OpFlag.SIZED;
        // A known size only presizes the buffer, which the sink takes from begin.
        if ((i & sizedFlag.mask) == sizedFlag.setBits) {
            return new SortingListSink(chainLink, this.comparator);
        }
        return new SortingListSink(chainLink, this.comparator);
    }

    @Override
    public final ElementNode opEvaluateParallel(PipelineHelper helper, ElementSpliterator source, ArrayGenerator factory) {
        OpFlag flag = OpFlag.SORTED;
        // This is the same skip as in opWrapSink: input already in natural order is evaluated and
        // returned without sorting.
        if ((helper.getFlags() & flag.mask) == flag.setBits && this.naturalOrder) {
            return helper.evaluate(source, false, factory);
        }
        Object[] elements = helper.evaluate(source, true, factory).toArray(factory);
        // Arrays.sort on an object array is stable, so elements that compare equal keep their
        // encounter order.
        Arrays.sort(elements, this.comparator);
        return new ArrayNode(elements);
    }
}
