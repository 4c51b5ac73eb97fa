package o;

import app.ElementSpliterator;
import app.SplitTask;
import java.util.concurrent.CountedCompleter;

/**
 * Runs an unordered for-each in parallel (the stream library's {@code ForEachTask}): it splits the
 * source until the parts are small, forking one half each time, and pushes each part through the
 * pipeline into the shared, already wrapped sink, which must take elements from several threads.
 */
final class ForEachTask extends CountedCompleter {
    private ElementSpliterator spliterator;
    private final ChainLink sink;
    private final PipelineHelper helper;
    private long targetSize;

    ForEachTask(PipelineHelper helper, ElementSpliterator spliterator, ChainLink sink) {
        super(null);
        this.sink = sink;
        this.helper = helper;
        this.spliterator = spliterator;
        this.targetSize = 0L;
    }

    private ForEachTask(ForEachTask parent, ElementSpliterator spliterator) {
        super(parent);
        this.spliterator = spliterator;
        this.sink = parent.sink;
        this.targetSize = parent.targetSize;
        this.helper = parent.helper;
    }

    @Override
    public void compute() {
        ElementSpliterator rightSplit = spliterator;
        ElementSpliterator leftSplit;
        long sizeEstimate = rightSplit.estimateSize();
        long sizeThreshold = targetSize;
        if (sizeThreshold == 0L) {
            targetSize = sizeThreshold = SplitTask.suggestTargetSize(sizeEstimate);
        }
        boolean isShortCircuit = OpFlag.SHORT_CIRCUIT.isKnown(helper.getFlags());
        boolean forkRight = false;
        ForEachTask task = this;
        while (!isShortCircuit || !sink.markFlag()) {
            if (sizeEstimate <= sizeThreshold || (leftSplit = rightSplit.trySplit()) == null) {
                task.helper.copyInto(sink, rightSplit);
                break;
            }
            ForEachTask leftTask = new ForEachTask(task, leftSplit);
            task.addToPendingCount(1);
            ForEachTask taskToFork;
            // Alternates the forked side, so a source that splits unevenly still spreads its work.
            if (forkRight) {
                forkRight = false;
                rightSplit = leftSplit;
                taskToFork = task;
                task = leftTask;
            } else {
                forkRight = true;
                taskToFork = leftTask;
            }
            taskToFork.fork();
            sizeEstimate = rightSplit.estimateSize();
        }
        task.spliterator = null;
        task.propagateCompletion();
    }
}
