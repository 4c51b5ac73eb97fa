package o;

import java.util.Objects;

public final class PipelineHead extends PipelineStage {
    /**
     * The flag argument is ignored and false is always passed on.
     */
    public PipelineHead(Splitter source, int flags, boolean flag) {
        super(source, flags, false);
    }

    /**
     * The head stage holds only the source and has no operation, so these hooks are unsupported.
     */
    final ChainLink wrapSink(int flags, ChainLink sink) {
        throw new UnsupportedOperationException();
    }

    public final PipelineStream sequential() {
        this.markSequential();
        return ((PipelineStream)this);
    }

    public final PipelineStream parallel() {
        this.markParallel();
        return ((PipelineStream)this);
    }

    public final void forEach(ElementConsumer action) {
        // Sequential runs skip the pipeline and drain the source splitter directly. Parallel runs
        // go through a ForEachOp.
        if(!this.isParallel()) {
            PipelineStage.access$2600(this.sourceSplitter()).forEachRemaining(action);
            return;
        }

        Objects.requireNonNull(action);
        this.evaluate(((TerminalOp)new ForEachOp(action, true)));
    }

    public final void forEachOrdered(ElementConsumer action) {
        if(!this.isParallel()) {
            PipelineStage.access$2600(this.sourceSplitter()).forEachRemaining(action);
            return;
        }

        super.forEachOrdered(action);
    }

    final boolean opIsStateful() {
        throw new UnsupportedOperationException();
    }
}
