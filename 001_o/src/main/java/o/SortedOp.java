package o;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

final class SortedOp extends StatefulOp {
    private final Comparator comparator;
    private final boolean naturalOrder;

    SortedOp(Pipeline pipeline, Comparator comparator) {
        // The comparator form marks the output NOT_SORTED, while the natural-order form marks it
        // IS_SORTED.
        super(pipeline, OpFlag.IS_ORDERED | OpFlag.NOT_SORTED);
        this.naturalOrder = false;
        Objects.requireNonNull(comparator);
        this.comparator = comparator;
    }

    SortedOp(Pipeline pipeline) {
        super(pipeline, OpFlag.IS_ORDERED | OpFlag.IS_SORTED);
        this.naturalOrder = true;
        this.comparator = NaturalComparator.INSTANCE;
    }

    @Override
    public final ChainLink wrapLink(int i, ChainLink chainLink) {
        Objects.requireNonNull(chainLink);
        OpFlag flag = OpFlag.SORTED;
        // Already sorted in natural order: nothing to do.
        if ((flag.mask & i) == flag.setBits && this.naturalOrder) {
            return chainLink;
        }
        OpFlag sizedFlag = OpFlag.SIZED;
        // If the size is known, SortedChannelWrapper is used; otherwise SortingLink is used.
        if ((i & sizedFlag.mask) == sizedFlag.setBits) {
            return new SortedChannelWrapper(chainLink, this.comparator);
        }
        return new SortingLink(chainLink, this.comparator);
    }

    @Override
    public final ResultNode evaluateNode(PipelineHelper helper, ElementSource source, ArrayFactory factory) {
        OpFlag flag = OpFlag.SORTED;
        if ((helper.getFlags() & flag.mask) == flag.setBits && this.naturalOrder) {
            return helper.evaluate(source, false, factory);
        }
        // The whole input is collected into an array first; Arrays.sort is stable, so equal
        // elements keep their order.
        Object[] elements = helper.evaluate(source, true, factory).toArray(factory);
        Arrays.sort(elements, this.comparator);
        return new ArrayNode(elements);
    }
}
