package o;

import app.ElementSpliterator;
import app.ShortCircuitTask;
import app.SplitTask;
import java.util.ArrayList;
import java.util.concurrent.CountedCompleter;

/**
 * The parallel task of an ordered slice (the bundled stream library's slice task): each leaf
 * collects the output of its part into a node, the nodes are joined in encounter order, and the
 * root cuts [offset, offset + length) out of the whole. Once the parts left of a task hold enough
 * elements for the slice, the tasks over later parts are finished.
 */
final class ParallelSliceTask extends ShortCircuitTask {
    private final SourceModelList op;
    private final ArrayGenerator generator;
    private final long offset;
    /** The slice's length, or a negative value when it runs to the end. */
    private final long length;
    /** The number of elements this task's part gave, once it is completed. */
    private long nodeSize;
    private volatile boolean completed;

    ParallelSliceTask(SourceModelList op, PipelineHelper helper, ElementSpliterator source,
            ArrayGenerator generator, long offset, long length) {
        super(helper, source);
        this.op = op;
        this.generator = generator;
        this.offset = offset;
        this.length = length;
    }

    private ParallelSliceTask(ParallelSliceTask parent, ElementSpliterator source) {
        super(parent, source);
        this.op = parent.op;
        this.generator = parent.generator;
        this.offset = parent.offset;
        this.length = parent.length;
    }

    @Override
    protected SplitTask makeChild(ElementSpliterator source) {
        return new ParallelSliceTask(this, source);
    }

    @Override
    protected Object emptyResult() {
        return new ArrayNode((Object[]) generator.newArray(0));
    }

    @Override
    protected Object computeLeaf() {
        if (getCompleter() == null) {
            // The root was not split: the slice's own sink cuts the output (and asks for no more
            // once the slice is full).
            ArrayList elements = new ArrayList();
            helper.copyInto(helper.wrapSink(op.opWrapSink(helper.getFlags(), new ChainLink() {
                @Override
                public void accept(Object value) {
                    elements.add(value);
                }
            })), source);
            return new ArrayNode(elements.toArray((Object[]) generator.newArray(elements.size())));
        }
        ElementNode node = helper.evaluate(source, true, generator);
        nodeSize = node.getSizeLong();
        completed = true;
        source = null;
        return node;
    }

    @Override
    public void onCompletion(CountedCompleter caller) {
        if (!isLeaf()) {
            ParallelSliceTask left = (ParallelSliceTask) leftChild;
            ParallelSliceTask right = (ParallelSliceTask) rightChild;
            nodeSize = left.nodeSize + right.nodeSize;
            ElementNode result;
            if (finished) {
                // A finished task's part lies after the slice.
                nodeSize = 0;
                result = (ElementNode) emptyResult();
            } else if (nodeSize == 0) {
                result = (ElementNode) emptyResult();
            } else if (left.nodeSize == 0) {
                result = (ElementNode) right.getLocalResult();
            } else {
                result = concat((ElementNode) left.getLocalResult(), (ElementNode) right.getLocalResult());
            }
            setLocalResult(getCompleter() == null ? truncate(result) : result);
            completed = true;
        }
        if (length >= 0 && getCompleter() != null && isLeftCompleted(offset + length)) {
            markAncestorsFinished();
        }
        source = null;
        leftChild = null;
        rightChild = null;
    }

    /** The elements of the slice out of the whole output {@code node}. */
    private ElementNode truncate(ElementNode node) {
        long to = length >= 0 ? Math.min(node.getSizeLong(), offset + length) : nodeSize;
        return node.slice(Math.min(offset, to), to, generator);
    }

    /** The elements of {@code left} then those of {@code right}, in one node. */
    private ElementNode concat(ElementNode left, ElementNode right) {
        Object[] leftItems = left.toArray(generator);
        Object[] rightItems = right.toArray(generator);
        Object[] items = (Object[]) generator.newArray(leftItems.length + rightItems.length);
        System.arraycopy(leftItems, 0, items, 0, leftItems.length);
        System.arraycopy(rightItems, 0, items, leftItems.length, rightItems.length);
        return new ArrayNode(items);
    }

    /** Whether the completed parts up to and left of this task hold at least {@code target} elements. */
    private boolean isLeftCompleted(long target) {
        long size = completed ? nodeSize : completedSize(target);
        if (size >= target) {
            return true;
        }
        ParallelSliceTask node = this;
        for (ParallelSliceTask parent = (ParallelSliceTask) getCompleter(); parent != null;
                node = parent, parent = (ParallelSliceTask) parent.getCompleter()) {
            if (node == parent.rightChild && parent.leftChild != null) {
                size += ((ParallelSliceTask) parent.leftChild).completedSize(target);
                if (size >= target) {
                    return true;
                }
            }
        }
        return size >= target;
    }

    private long completedSize(long target) {
        if (completed) {
            return nodeSize;
        }
        ParallelSliceTask left = (ParallelSliceTask) leftChild;
        ParallelSliceTask right = (ParallelSliceTask) rightChild;
        if (left == null || right == null) {
            return nodeSize;
        }
        long leftSize = left.completedSize(target);
        return leftSize >= target ? leftSize : leftSize + right.completedSize(target);
    }
}
