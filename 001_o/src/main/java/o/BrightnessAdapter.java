package o;

/**
 * Both traversal methods delegate to SpliteratorDefaults, passing this object as a
 * ValueSpliterator.
 */
final class BrightnessAdapter extends WrappingSpliterator implements ValueSpliterator {
    BrightnessAdapter(PipelineSource.Settings settings) {
        super(settings);
    }

    @Override
    public final void forEachRemaining(Sink consumer) {
        SpliteratorDefaults.forEachRemaining((ValueSpliterator) this, consumer);
    }

    @Override
    public final boolean tryAdvance(Sink action) {
        return SpliteratorDefaults.tryAdvance((ValueSpliterator) this, action);
    }
}
