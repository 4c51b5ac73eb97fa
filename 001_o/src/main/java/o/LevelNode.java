package o;

/**
 * Slice source over long elements that keeps both the slice bounds and the current range.
 */
final class LevelNode extends PrimitiveSliceSource implements LongSplitSource {
    private LevelNode(LongSplitSource source, long sliceStart, long sliceEnd, long start, long end) {
        super(source, sliceStart, sliceEnd, start, end);
    }

    @Override
    protected final SplitSource read(SplitSource source, long sliceStart, long sliceEnd, long start, long end) {
        // The source must be a LongSplitSource, or the cast throws ClassCastException.
        LongSplitSource longSource = (LongSplitSource) source;
        return new LevelNode(longSource, sliceStart, sliceEnd, start, end);
    }

    @Override
    protected final Object emptyConsumer() {
        return EmptyConsumers.DEFAULT;
    }

    @Override
    public final void forEachRemaining(ElementConsumer consumer) {
        SourceSupport.write(this, consumer);
    }

    @Override
    public final boolean read(ElementConsumer consumer) {
        return SourceSupport.tryAdvance(this, consumer);
    }

    /**
     * Entry constructor taking only slice bounds; the five-argument form is private.
     */
    LevelNode(LongSplitSource source, long sliceStart, long sliceEnd) {
        super(source, sliceStart, sliceEnd);
    }
}
