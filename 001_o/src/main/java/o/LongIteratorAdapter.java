package o;

import java.util.Objects;

final class LongIteratorAdapter extends WrappingSpliterator implements LongSpliterator {
    LongIteratorAdapter(PipelineStage pipeline, SpliteratorSupplier supplier, boolean parallel) {
        super(pipeline, supplier, parallel);
    }

    private LongIteratorAdapter(PipelineStage pipeline, BaseSpliterator source, boolean parallel) {
        super(pipeline, source, parallel);
    }

    @Override
    public final void forEachRemainingBoxed(ElementConsumer consumer) {
        LongSpliteratorSupport.forEachRemainingBoxed(this, consumer);
    }

    @Override
    public final boolean tryAdvancePrimitive(Object obj) {
        return tryAdvance((LongValueConsumer) obj);
    }

    @Override
    public final LongSpliterator trySplitLong() {
        return (LongSpliterator) super.trySplit();
    }

    @Override
    public final PrimitiveSpliterator trySplitPrimitive() {
        return (LongSpliterator) super.trySplit();
    }

    @Override
    public final void forEachRemainingPrimitive(Object obj) {
        forEachRemaining((LongValueConsumer) obj);
    }

    @Override
    public final boolean tryAdvanceBoxed(ElementConsumer consumer) {
        return LongSpliteratorSupport.tryAdvanceBoxed(this, consumer);
    }

    @Override
    final void initPartialTraversalState() {
        // The pipeline pushes elements through bufferSink into longBuffer, and tryAdvance reads
        // them back one at a time from there.
        LongChunkedBuffer longBuffer = (LongChunkedBuffer) (buffer = new LongChunkedBuffer());
        bufferSink = pipeline.wrapSink(new LongForwardingSink(longBuffer, 0));
        pusher = new SpliteratorCallback(this, 7);
    }

    @Override
    final WrappingSpliterator wrap(BaseSpliterator source) {
        // Split halves keep the same pipeline and parallel flag.
        return new LongIteratorAdapter(pipeline, source, isParallel);
    }

    @Override
    public final void forEachRemaining(LongValueConsumer helper) {
        // Bulk push is used only before any partial traversal; once a buffer exists, the remaining
        // elements must be drained through tryAdvance so buffered ones are not skipped.
        if (buffer == null && !finished) {
            // Nothing buffered yet: push all elements straight into the consumer
            Objects.requireNonNull(helper);
            init();
            pipeline.copyInto(new LongForwardingSink(helper, 1), spliterator);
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
    public final boolean tryAdvance(LongValueConsumer helper) {
        Objects.requireNonNull(helper);
        boolean flag = doAdvance();
        if (flag) {
            LongChunkedBuffer longBuffer = (LongChunkedBuffer) buffer;
            long l = nextToConsume;
            // With only the first chunk filled, nextToConsume indexes it directly; otherwise it is
            // offset by the elements in earlier chunks, e.g. 16 earlier elements put element 20 at
            // slot 4.
            int i = ((LongChunkedBuffer) longBuffer).chunkFor(l);
            helper.accept(((LongChunkedBuffer) longBuffer).currentChunkIndex == 0 && i == 0 ? ((long[]) ((LongChunkedBuffer) longBuffer).currentChunk)[(int) l] : ((long[][]) ((LongChunkedBuffer) longBuffer).chunks)[i][(int) (l - ((LongChunkedBuffer) longBuffer).priorElementCount[i])]);
        }
        return flag;
    }
}
