package o;

import app.ElementSpliterator;
import app.ShortCircuitTask;
import app.SplitTask;
import java.util.concurrent.CountedCompleter;

/**
 * The parallel task of a find operation (the bundled stream library's find task): each leaf looks
 * for an element in its part. For findAny the first element any leaf finds ends all tasks; for
 * findFirst a found element ends only the tasks over later parts, and the result is the one of the
 * leftmost part that has one.
 */
final class FindTask extends ShortCircuitTask {
    private final InvokerWrapper op;

    FindTask(InvokerWrapper op, PipelineHelper helper, ElementSpliterator spliterator) {
        super(helper, spliterator);
        this.op = op;
    }

    private FindTask(FindTask parent, ElementSpliterator spliterator) {
        super(parent, spliterator);
        this.op = parent.op;
    }

    @Override
    protected SplitTask makeChild(ElementSpliterator spliterator) {
        return new FindTask(this, spliterator);
    }

    @Override
    protected Object emptyResult() {
        return op.defaultValue;
    }

    @Override
    protected Object computeLeaf() {
        ValueCaptureSink sink = (ValueCaptureSink) op.factory.get();
        helper.copyInto(helper.wrapSink(sink), source);
        Object result = sink.get();
        if (!op.cancellable) {
            // findAny: any element found ends the search.
            if (result != null) {
                setResultIfAbsent(result);
            }
            return null;
        }
        if (result != null) {
            foundResult(result);
        }
        return result;
    }

    /** The leftmost part's element ends the search; another only ends the later parts. */
    private void foundResult(Object result) {
        if (isLeftmost()) {
            setResultIfAbsent(result);
        } else {
            markAncestorsFinished();
        }
    }

    /** Whether every task from the root down to this one is a left child. */
    private boolean isLeftmost() {
        FindTask task = this;
        FindTask parent = (FindTask) getCompleter();
        while (parent != null) {
            if (parent.leftChild != task) {
                return false;
            }
            task = parent;
            parent = (FindTask) parent.getCompleter();
        }
        return true;
    }

    /** For findFirst, the result of the leftmost child that found an element is this task's. */
    @Override
    public void onCompletion(CountedCompleter caller) {
        if (op.cancellable) {
            FindTask child = (FindTask) leftChild;
            FindTask previous = null;
            while (child != null && child != previous) {
                Object result = child.getLocalResult();
                if (result != null && op.target.test(result)) {
                    setLocalResult(result);
                    foundResult(result);
                    break;
                }
                previous = child;
                child = (FindTask) rightChild;
            }
        }
        super.onCompletion(caller);
    }
}
