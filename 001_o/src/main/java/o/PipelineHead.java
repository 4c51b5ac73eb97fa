/*
 * Source stage of a stream pipeline that wraps an ElementSpliterator and adds no operation of its
 * own. sequential and parallel only set the mode and return this same stage. In sequential mode,
 * forEach and forEachOrdered skip evaluation and feed the source spliterator straight to the
 * action. In parallel mode, forEach evaluates a ConsumerForEachOperation and forEachOrdered defers
 * to PipelineStage.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Objects;

public final class PipelineHead extends PipelineStage {
    public PipelineHead(ElementSpliterator source, int flags, boolean flag) {
        super(source, flags, false);
    }

    protected final ChainLink opWrapSink(int flags, ChainLink sink) {
        // A head has no upstream sink to wrap, so this stage hook throws instead of building a
        // chain.
        throw new UnsupportedOperationException();
    }

    public final PipelineStage sequential() {
        this.markSequential();
        return this;
    }

    public final PipelineStage parallel() {
        this.markParallel();
        return this;
    }

    public final void forEach(CompatConsumer action) {
        if(!this.isParallel()) {
            this.sourceSplitter().forEachRemaining(action);
            return;
        }

        // The null check happens only on the parallel path; the sequential path hands the action
        // to forEachRemaining as it is.
        Objects.requireNonNull(action);
        this.evaluate(((TerminalOp)new ConsumerForEachOperation(action, true)));
    }

    public final void forEachOrdered(CompatConsumer action) {
        if(!this.isParallel()) {
            this.sourceSplitter().forEachRemaining(action);
            return;
        }

        super.forEachOrdered(action);
    }

    final boolean opIsStateful() {
        throw new UnsupportedOperationException();
    }
}
