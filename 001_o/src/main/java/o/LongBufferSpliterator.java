package o;

import app.CompatConsumer;

/**
 * The spliterator of a {@link LongSpinedBuffer} (the stream library's
 * {@code SpinedBuffer.OfLong.Spliterator}): it walks chunks {@code index} to {@code fence} of the
 * buffer, from {@code offset} in the first to {@code lastOffset} in the last.
 */
final class LongBufferSpliterator extends AbstractNodeSpliterator implements LongSpliterator {
    private final PrimitiveSpinedBuffer buffer;

    LongBufferSpliterator(PrimitiveSpinedBuffer buffer, int index, int fence, int offset, int lastOffset) {
        super(buffer, index, fence, offset, lastOffset);
        this.buffer = buffer;
    }

    @Override
    protected PrimitiveSpliterator splitChunks(int index, int fence, int offset, int lastOffset) {
        return new LongBufferSpliterator(buffer, index, fence, offset, lastOffset);
    }

    /** The part of one chunk, as an array spliterator (ordered and immutable, as the library's). */
    @Override
    protected PrimitiveSpliterator splitArray(Object array, int offset, int length) {
        return new LongArraySpliterator((long[]) array, offset, offset + length, 1040);
    }

    @Override
    protected void acceptElement(Object array, int index, Object consumer) {
        ((LongAcceptor) consumer).accept(((long[]) array)[index]);
    }

    @Override
    public LongSpliterator trySplit() {
        return trySplitLong();
    }

    @Override
    public boolean tryAdvance(CompatConsumer consumer) {
        return SpliteratorHelper.tryAdvance(this, consumer);
    }

    @Override
    public void forEachRemaining(CompatConsumer consumer) {
        SpliteratorHelper.forEachRemaining(this, consumer);
    }
}
