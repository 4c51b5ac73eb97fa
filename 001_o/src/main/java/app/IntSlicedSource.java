package app;

/**
 * Int-specialised slice of a source; traversal goes through IntSourceSupport and children are
 * built by createSlice.
 */
final class IntSlicedSource extends SlicedSource implements IntSource {
    IntSlicedSource(IntSource source, long sliceStart, long sliceEnd) {
        super(source, sliceStart, sliceEnd);
    }

    private IntSlicedSource(IntSource source, long sliceStart, long sliceEnd, long start, long end) {
        super(source, sliceStart, sliceEnd, start, end);
    }

    @Override
    public final void consumeRemaining(ElementConsumer action) {
        IntSourceSupport.consumeRemaining(this, action);
    }

    @Override
    public final boolean tryConsumeNext(ElementConsumer action) {
        return IntSourceSupport.tryConsumeNext(this, action);
    }

    @Override
    protected final Object emptyConsumer() {
        // Returns the shared stateless sink.
        return NoOpIntSink.INSTANCE;
    }

    @Override
    protected final SplittableSource createSlice(SplittableSource source, long sliceStart, long sliceEnd, long start, long end) {
        // The source must be an IntSource, otherwise this cast throws ClassCastException.
        IntSource intSource = (IntSource) source;
        return new IntSlicedSource(intSource, sliceStart, sliceEnd, start, end);
    }
}
