package o;

import app.ElementSpliterator;

/**
 * The end of a pipeline that runs an action on each element and gives no result (the bundled
 * stream library's for-each operation); {@link #ordered} says whether the elements must come in
 * their order.
 */
abstract class ForEachOperation implements ChainLink, TerminalOp {
    final boolean ordered;

    ForEachOperation(boolean ordered) {
        this.ordered = ordered;
    }

    public abstract void accept(Object value);

    /** A for-each gives no result. */
    public Object get() {
        return null;
    }

    /** Without order, the elements may come in any order ({@link OpFlag#NOT_ORDERED}). */
    @Override
    public int getOpFlags() {
        return ordered ? 0 : OpFlag.NOT_ORDERED;
    }

    /** Pushes every element through the pipeline's stages into this action. */
    @Override
    public Object evaluateSequential(PipelineHelper helper, ElementSpliterator spliterator) {
        helper.copyInto(helper.wrapSink(this), spliterator);
        return get();
    }
}
