package o;

import app.ElementSpliterator;
import app.SplitTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountedCompleter;
import java.util.concurrent.ForkJoinPool;

/**
 * Runs an ordered for-each in parallel (the stream library's {@code ForEachOrderedTask}): the
 * source is split into leaves, and each leaf hands its elements to the action only after every leaf
 * to its left has. A leaf that cannot go yet buffers its output in a node. The completion map links
 * each left task to the task right of it, which is completed once the left one is done.
 */
final class ForEachOrderedTask extends CountedCompleter {
    private final PipelineHelper helper;
    private ElementSpliterator spliterator;
    private final long targetSize;
    private final ConcurrentHashMap completionMap;
    private final ChainLink action;
    private final ForEachOrderedTask leftPredecessor;
    private ElementNode node;

    ForEachOrderedTask(PipelineHelper helper, ElementSpliterator spliterator, ChainLink action) {
        super(null);
        this.helper = helper;
        this.spliterator = spliterator;
        this.targetSize = SplitTask.suggestTargetSize(spliterator.estimateSize());
        // Sized up front so that the map is not resized while the tasks write to it.
        this.completionMap = new ConcurrentHashMap(Math.max(16, ForkJoinPool.getCommonPoolParallelism() << 3));
        this.action = action;
        this.leftPredecessor = null;
    }

    private ForEachOrderedTask(ForEachOrderedTask parent, ElementSpliterator spliterator,
            ForEachOrderedTask leftPredecessor) {
        super(parent);
        this.helper = parent.helper;
        this.spliterator = spliterator;
        this.targetSize = parent.targetSize;
        this.completionMap = parent.completionMap;
        this.action = parent.action;
        this.leftPredecessor = leftPredecessor;
    }

    @Override
    public void compute() {
        ForEachOrderedTask task = this;
        ElementSpliterator rightSplit = task.spliterator;
        ElementSpliterator leftSplit;
        boolean forkRight = false;
        while (rightSplit.estimateSize() > task.targetSize && (leftSplit = rightSplit.trySplit()) != null) {
            ForEachOrderedTask leftChild = new ForEachOrderedTask(task, leftSplit, task.leftPredecessor);
            ForEachOrderedTask rightChild = new ForEachOrderedTask(task, rightSplit, leftChild);
            // The parent waits for both children; the right child also waits for the left one.
            task.addToPendingCount(1);
            rightChild.addToPendingCount(1);
            task.completionMap.put(leftChild, rightChild);
            // The left child now follows the parent's predecessor in the parent's place, unless
            // that predecessor has completed already.
            if (task.leftPredecessor != null) {
                leftChild.addToPendingCount(1);
                if (task.completionMap.replace(task.leftPredecessor, task, leftChild)) {
                    task.addToPendingCount(-1);
                } else {
                    leftChild.addToPendingCount(-1);
                }
            }
            ForEachOrderedTask taskToFork;
            if (forkRight) {
                forkRight = false;
                rightSplit = leftSplit;
                task = leftChild;
                taskToFork = rightChild;
            } else {
                forkRight = true;
                task = rightChild;
                taskToFork = leftChild;
            }
            taskToFork.fork();
        }
        if (task.getPendingCount() > 0) {
            // Leaves to the left are not done: keep this leaf's output until they are.
            NodeBuilder builder = NodeHelpers.builder(task.helper.exactOutputSizeIfKnown(rightSplit), Object[]::new);
            task.node = ((NodeBuilder) task.helper.wrapAndCopyInto(builder, rightSplit)).build();
            task.spliterator = null;
        }
        task.tryComplete();
    }

    @Override
    public void onCompletion(CountedCompleter caller) {
        if (node != null) {
            node.forEach(action);
            node = null;
        } else if (spliterator != null) {
            helper.wrapAndCopyInto(action, spliterator);
            spliterator = null;
        }
        // The leftmost leaf of the subtree to the right may go now.
        ForEachOrderedTask leftDescendant = (ForEachOrderedTask) completionMap.remove(this);
        if (leftDescendant != null) {
            leftDescendant.tryComplete();
        }
    }
}
