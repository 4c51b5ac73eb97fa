package o;

import agent.ComposedFunction;
import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Objects;
import java.util.concurrent.CountedCompleter;

/**
 * Fork/join base class for writing pipeline output into one range [offset, offset + length) of a
 * target array. compute keeps splitting the spliterator while its estimate exceeds threshold,
 * forking a child for each left part and continuing on the right. It then runs the pipeline on the
 * last part, with the task itself as the terminal sink. begin sets index and fence for the task's
 * range, and subclass accept methods write at index. Pending counts and propagateCompletion let
 * the root finish only after every child has.
 */
abstract
class SliceTask extends CountedCompleter implements ChainLink
{
    protected int fence;
    protected int index;
    private ElementSpliterator level;
    private PipelineHelper source;
    private long offset;
    private long length;

    private long threshold;

    // Splits until a chunk is small enough, forking the left half each time.
    @Override
    public void compute() {
        SliceTask task = this;
        ElementSpliterator newLevel = level;
        // The loop also stops when trySplit returns null, so a spliterator that cannot split is
        // processed whole.
        while (newLevel.estimateSize() > task.threshold)
        {
            ElementSpliterator leftSplit = newLevel.trySplit();
            if (leftSplit == null) {
                break;
            }
            // Two children hang off this task but the count is one. The first child to finish
            // decrements it, and the second completes this task.
            task.setPendingCount(1);
            // The left part's estimate becomes its length. For example, at offset 0 with length
            // 100 and a left estimate of 40, the left child covers [0, 40) and the continuing task
            // covers [40, 100).
            long newOffset = leftSplit.estimateSize();
            task.makeChild(leftSplit,
                    task.offset,
                    newOffset
            ).fork();
            task = task.makeChild(newLevel,
                    task.offset + newOffset,
                    task.length - newOffset
            );
        }
        PipelineHelper newValue
                = task.source;
        Objects.requireNonNull(newValue);
        // Wrapping the task as the sink routes elements into the subclass accept, which writes
        // into this task's range.
        newValue.copyInto(newValue.wrapSink(task), newLevel);
        // Starts the completion chain for this leaf, which reaches the root once every branch is
        // done.
        task.propagateCompletion();
    }

    @Override
    public final CompatConsumer andThen(
            CompatConsumer after
    ) {
        Objects.requireNonNull(after);
        return new ComposedFunction(this, after, 2);
    }

    SliceTask(ElementSpliterator newLevel, PipelineHelper
            newSource, int newLength) {
        this.level = newLevel;
        this.source = newSource;
        // The split threshold is derived once from the root's size estimate, and children copy it.
        this.threshold = app.SplitTask.suggestTargetSize(level.estimateSize());
        this.offset = 0;
        this.length = newLength;
    }


    SliceTask(
            SliceTask task,
            ElementSpliterator newLevel,
            long newOffset,
            long newLength,
            int array_length
    ) {
        super(task);
        this.level = newLevel;
        this.source = task.source;
        this.threshold = task.threshold;

        this.offset = newOffset;
        this.length = newLength;

        // For example, with an array of 10, offset 8 and length 2 gives 8 + 2 - 1 = 9 < 10 and
        // passes, while length 3 gives 10 >= 10 and throws.
        boolean j = newOffset < 0 || newLength < 0 || (newOffset + newLength - 1 >= array_length);
        if (j) {
            throw new IllegalArgumentException(
                    String.format(
                            "offset and length interval [%d, %d + %d) is not within array size interval [0, %d)",
                            newOffset,
                            newOffset,
                            newLength,
                            array_length
                    )
            );
        }
    }

    @Override
    public final void begin(long size) {
        // Sets index to offset and fence to offset + length, both cast to int, so writes stay
        // inside this task's range.
        if (size > this.length)
            throw new IllegalStateException("size passed to Sink.begin exceeds array length");
        index = (int) this.offset;
        this.fence = this.index + (int) this.length;
    }


    abstract SliceTask makeChild(
            ElementSpliterator spliterator,
            long offset,
            long length
    );

    @Override
    public void accept(long l) {
        // Subclasses override the accept for their own element type. If StepSupport.rejectLong
        // returns, the throw null that follows raises a NullPointerException.
        StepSupport.rejectLong();
        throw null;
    }

    @Override
    public void accept(double v) {
        // Same pattern for doubles: StepSupport.rejectDouble is called, and then a
        // NullPointerException is thrown.
        StepSupport.rejectDouble();
        throw null;
    }


    @Override
    public void accept(int element) {
        // Same pattern for ints: StepSupport.rejectInt is called, and then a NullPointerException
        // is thrown.
        StepSupport.rejectInt();
        throw null;
    }


    @Override
    public final void end() {
    }


    @Override
    public final boolean markFlag() {
        // Returning false means this sink never asks upstream to stop early.
        return false;
    }

}
