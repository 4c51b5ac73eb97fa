package o;

import app.CompatConsumer;

/**
 * Both traversal methods delegate to EmptySpliteratorBase, passing this object as a
 * DoubleSpliterator.
 */
final class BrightnessAdapter extends PrimitiveNodeSpliterator<DoubleSpliterator> implements DoubleSpliterator {
    BrightnessAdapter(PrimitiveNode settings) {
        super(settings);
    }

    @Override
    public final void forEachRemaining(CompatConsumer consumer) {
        EmptySpliteratorBase.forEachBoxedDouble(this, consumer);
    }

    @Override
    public final boolean tryAdvance(CompatConsumer action) {
        return EmptySpliteratorBase.tryAdvanceBoxedDouble(this, action);
    }
}
