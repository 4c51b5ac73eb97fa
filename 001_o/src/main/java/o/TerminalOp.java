package o;

import app.ElementSpliterator;

/**
 * The last operation of a pipeline, which gives the stream's result (the bundled stream library's
 * terminal operation): a for-each, a reduction, a match ...
 */
interface TerminalOp {
    /** The operation's own flags ({@link OpFlag#NOT_ORDERED}, {@link OpFlag#IS_SHORT_CIRCUIT}). */
    default int getOpFlags() {
        return 0;
    }

    /** The result over the elements of {@code spliterator} run through {@code helper}'s stages. */
    Object evaluateSequential(PipelineHelper helper, ElementSpliterator spliterator);

    /** The result in parallel; an operation without a parallel form computes it sequentially. */
    default Object evaluateParallel(PipelineHelper helper, ElementSpliterator spliterator) {
        return evaluateSequential(helper, spliterator);
    }
}
