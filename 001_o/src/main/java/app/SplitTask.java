package app;

import java.util.concurrent.CountedCompleter;
import java.util.concurrent.ForkJoinPool;

/**
 * A fork-join task over a part of a stream's source (the bundled stream library's abstract task):
 * {@link #compute} splits the source in two while it is larger than the target size, forking one
 * half and going on with the other, and a leaf computes its result with {@link #computeLeaf}.
 * {@link ShortCircuitTask} is one that can stop early.
 */
public abstract class SplitTask extends CountedCompleter {
    /** The number of leaves a source is split into: four per worker of the common pool. */
    static final int LEAF_DIVISOR = ForkJoinPool.getCommonPoolParallelism() << 2;

    protected final o.PipelineHelper helper;
    /** The part of the source this task covers; split further while it is too large. */
    protected ElementSpliterator source;
    /** The size at or below which a part is not split; 0 until the root computes it. */
    protected long targetSize;
    protected SplitTask leftChild;
    protected SplitTask rightChild;
    private Object localResult;

    protected SplitTask(o.PipelineHelper helper, ElementSpliterator source) {
        super(null);
        this.helper = helper;
        this.source = source;
        this.targetSize = 0L;
    }

    /** A child runs its parent's pipeline with the parent's target size over its own part. */
    protected SplitTask(SplitTask parent, ElementSpliterator source) {
        super(parent);
        this.source = source;
        this.helper = parent.helper;
        this.targetSize = parent.targetSize;
    }

    /** The leaf size for a source of {@code sizeEstimate} elements; at least 1. */
    public static long suggestTargetSize(long sizeEstimate) {
        return Math.max(sizeEstimate / LEAF_DIVISOR, 1L);
    }

    /** A task of the same kind over {@code source}, a part of this task's source. */
    protected abstract SplitTask makeChild(ElementSpliterator source);

    /** The result of a part that is not split further. */
    protected abstract Object computeLeaf();

    /** Whether this task was not split (it computed its result itself). */
    protected boolean isLeaf() {
        return leftChild == null;
    }

    public Object getLocalResult() {
        return localResult;
    }

    protected void setLocalResult(Object result) {
        this.localResult = result;
    }

    @Override
    public Object getRawResult() {
        return localResult;
    }

    @Override
    public void compute() {
        ElementSpliterator remaining = source;
        long sizeEstimate = remaining.estimateSize();
        long threshold = targetSize;
        if (threshold == 0L) {
            threshold = suggestTargetSize(sizeEstimate);
            targetSize = threshold;
        }
        boolean forkRight = false;
        SplitTask task = this;
        ElementSpliterator prefix;
        while (sizeEstimate > threshold && (prefix = remaining.trySplit()) != null) {
            SplitTask left = task.makeChild(prefix);
            SplitTask right = task.makeChild(remaining);
            task.leftChild = left;
            task.rightChild = right;
            // The parent completes once both children have completed.
            task.setPendingCount(1);
            SplitTask toFork;
            if (forkRight) {
                remaining = prefix;
                task = left;
                toFork = right;
            } else {
                task = right;
                toFork = left;
            }
            forkRight = !forkRight;
            toFork.fork();
            sizeEstimate = remaining.estimateSize();
        }
        task.setLocalResult(task.computeLeaf());
        task.tryComplete();
    }
}
