/*
 * Spliterator of long values that pulls elements through a wrapped pipeline stage from a source
 * spliterator. tryAdvance calls the inherited doAdvance and, when that succeeds, reads the element
 * at nextToConsume from the LongSpinedBuffer that initPartialTraversalState set up. A bulk
 * forEachRemaining made before any buffering skips the buffer and copies every element straight
 * into the consumer. Splits come from the inherited trySplit, and wrap rebuilds each one as an
 * adapter over the same pipeline.
 */
package o;

import app.CompatConsumer;
import app.ElementSpliterator;
import java.util.Objects;

final class LongIteratorAdapter extends WrappingSpliterator<LongSpliterator> implements LongSpliterator {
    LongIteratorAdapter(PipelineStage pipeline, ValueSupplier supplier, boolean parallel) {
        super(pipeline, supplier, parallel);
    }

    private LongIteratorAdapter(PipelineStage pipeline, ElementSpliterator source, boolean parallel) {
        super(pipeline, source, parallel);
    }

    @Override
    public final void forEachRemaining(CompatConsumer consumer) {
        SpliteratorHelper.forEachRemaining(this, consumer);
    }

    /**
     * The object must be a LongAcceptor or the cast throws ClassCastException;
     * forEachRemainingPrimitive works the same way.
     */
    public final boolean tryAdvancePrimitive(Object obj) {
        return tryAdvance((LongAcceptor) obj);
    }

    public final LongSpliterator trySplitLong() {
        return (LongSpliterator) super.trySplit();
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        return (LongSpliterator) super.trySplit();
    }

    public final void forEachRemainingPrimitive(Object obj) {
        forEachRemaining((LongAcceptor) obj);
    }

    @Override
    public final boolean tryAdvance(CompatConsumer consumer) {
        return SpliteratorHelper.tryAdvance(this, consumer);
    }

    @Override
    final void initPartialTraversalState() {
        // The buffer is created first because the forwarder that the pipeline wraps passes values
        // into it.
        LongSpinedBuffer longBuffer = (LongSpinedBuffer) (buffer = new LongSpinedBuffer());
        bufferSink = pipeline.wrapSink(new ExemptListLongForwarder(longBuffer));
        pusher = new SpliteratorCallback(this);
    }

    @Override
    final WrappingSpliterator wrap(ElementSpliterator source) {
        return new LongIteratorAdapter(pipeline, source, isParallel);
    }

    @Override
    public final void forEachRemaining(LongAcceptor helper) {
        // Once a buffer exists or traversal has finished, elements are drained one at a time
        // through tryAdvance so that none are skipped or repeated, and a second bulk copy cannot
        // happen.
        if (buffer == null && !finished) {
            // Nothing buffered yet: push all elements straight into the consumer
            Objects.requireNonNull(helper);
            init();
            pipeline.wrapAndCopyInto(new ExemptListLongForwarder(helper), spliterator);
            finished = true;
        } else {
            do {
                if (!tryAdvance(helper)) {
                    return;
                }
            } while (true);
        }
    }

    @Override
    public final boolean tryAdvance(LongAcceptor helper) {
        Objects.requireNonNull(helper);
        boolean flag = doAdvance();
        if (flag) {
            LongSpinedBuffer longBuffer = (LongSpinedBuffer) buffer;
            long l = nextToConsume;
            // In the first chunk the index is used as it is; in any later chunk it is offset by
            // the elements in earlier chunks. For example, index 50 in chunk 2 with
            // priorElementCount 48 reads chunks[2][2].
            int i = longBuffer.chunkFor(l);
            helper.accept(longBuffer.spineIndex == 0 && i == 0 ? ((long[]) longBuffer.currentChunk)[(int) l] : ((long[][]) longBuffer.chunks)[i][(int) (l - longBuffer.priorElementCount[i])]);
        }
        return flag;
    }
}
