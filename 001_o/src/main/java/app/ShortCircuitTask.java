/*
 * A recursively splitting task whose whole tree shares one AtomicReference, so the first non-null
 * result any task stores wins. The root reads that reference, falling back to emptyResult, while
 * other tasks keep their result in the base class. Before each split or leaf, compute checks the
 * shared result and the finished flags of the task and its ancestors, which finish and
 * markAncestorsFinished set to cut off work.
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ShortCircuitTask extends SplitTask {
    /**
     * Volatile because other tasks set it through finish while this task's compute loop reads it.
     */
    protected volatile boolean finished;
    /**
     * Created by the root and handed by reference to every child, so all tasks see the same first
     * result.
     */
    private final AtomicReference<Object> result;

    @Override
    public final Object getLocalResult() {
        // Only the root, which has no completer, answers from the shared reference.
        if (!(getCompleter() == null)) {
            return super.getLocalResult();
        }
        Object obj = this.result.get();
        return obj == null ? emptyResult() : obj;
    }

    @Override
    protected final void setLocalResult(Object obj) {
        if (getCompleter() == null) {
            // Null is never stored, and compareAndSet keeps the first value, so later results at
            // the root are dropped.
            if (obj != null) {
                this.result.compareAndSet(null, obj);
            }
        } else {
            super.setLocalResult(obj);
        }
    }

    protected ShortCircuitTask(o.PipelineHelper taskContext, ElementSpliterator source) {
        super(taskContext, source);
        this.result = new AtomicReference<>(null);
    }

    protected ShortCircuitTask(ShortCircuitTask parent, ElementSpliterator source) {
        super(parent, source);
        this.result = parent.result;
    }

    protected void finish() {
        this.finished = true;
    }

    protected final void setResultIfAbsent(Object obj) {
        if (obj != null) {
            this.result.compareAndSet(null, obj);
        }
    }

    @Override
    public void compute() {
        ElementSpliterator remaining = this.source;
        long sizeEstimate = remaining.estimateSize();
        long threshold = this.targetSize;
        // When no targetSize is set yet, it becomes the size estimate divided by LEAF_DIVISOR, at
        // least 1; an estimate below LEAF_DIVISOR thus gives 1.
        if (threshold == 0L) {
            threshold = sizeEstimate / SplitTask.LEAF_DIVISOR;
            if (threshold <= 0L) {
                threshold = 1L;
            }
            this.targetSize = threshold;
        }
        AtomicReference<Object> sharedResult = this.result;
        boolean forkRight = false;
        ShortCircuitTask task = this;
        Object obj;
        while (true) {
            obj = sharedResult.get();
            // Once any task has stored a result, this one stops and carries that result as its
            // own.
            if (obj != null) {
                break;
            }
            boolean done = task.finished;
            if (!done) {
                // stop as soon as any ancestor has been finished
                SplitTask ancestor = (SplitTask) task.getCompleter();
                while (true) {
                    ShortCircuitTask ancestorTask = (ShortCircuitTask) ancestor;
                    if (done || ancestorTask == null) {
                        break;
                    }
                    done = ancestorTask.finished;
                    ancestor = (SplitTask) ancestorTask.getCompleter();
                }
            }
            // A finished task, or one under a finished ancestor, contributes emptyResult without
            // computing.
            if (done) {
                obj = task.emptyResult();
                break;
            }
            // Splitting continues only while the estimate exceeds the threshold and trySplit
            // yields a prefix; otherwise the current piece is computed as a leaf.
            if (sizeEstimate > threshold) {
                ElementSpliterator prefix = remaining.trySplit();
                if (prefix != null) {
                    ShortCircuitTask leftTask = (ShortCircuitTask) task.makeChild(prefix);
                    task.leftChild = leftTask;
                    ShortCircuitTask rightTask = (ShortCircuitTask) task.makeChild(remaining);
                    task.rightChild = rightTask;
                    task.setPendingCount(1);
                    ShortCircuitTask taskToFork = leftTask;
                    // alternate which half is forked and which is processed here
                    if (forkRight) {
                        remaining = prefix;
                        task = leftTask;
                        taskToFork = rightTask;
                    } else {
                        task = rightTask;
                    }
                    forkRight = !forkRight;
                    taskToFork.fork();
                    // task now names the child kept on this thread, so the loop goes on one level
                    // down with that child's piece.
                    sizeEstimate = remaining.estimateSize();
                    continue;
                }
            }
            obj = task.computeLeaf();
            break;
        }
        if (task.getCompleter() == null) {
            if (obj != null) {
                task.result.compareAndSet(null, obj);
            }
        } else {
            task.superSetLocalResult(obj);
        }
        task.tryComplete();
    }

    /**
     * Walks from this task to the root and, at each level reached from a left child, finishes the
     * right sibling, which covers later elements; left siblings keep running. For a task that is
     * the right child of its parent, nothing is finished at that level.
     */
    protected final void markAncestorsFinished() {
        ShortCircuitTask parent = (ShortCircuitTask) getCompleter();
        ShortCircuitTask node = this;
        while (parent != null) {
            // when coming from the left child, finish the right sibling
            if (parent.leftChild == node) {
                ShortCircuitTask sibling = (ShortCircuitTask) parent.rightChild;
                if (!sibling.finished) {
                    sibling.finish();
                }
            }
            node = parent;
            parent = (ShortCircuitTask) parent.getCompleter();
        }
    }

    /**
     * Returned by finished tasks and by the root when no task stored a result.
     */
    protected abstract Object emptyResult();

    @Override
    public Object getRawResult() {
        return getLocalResult();
    }

    // runs the base implementation for another task of this type
    private void superSetLocalResult(Object value) {
        super.setLocalResult(value);
    }
}
