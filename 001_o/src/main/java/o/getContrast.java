package o;

import app.CompatConsumer;

/**
 * Both traversal methods delegate to SpliteratorHelper, passing this spliterator and the given action.
 */
final class getContrast extends PrimitiveNodeSpliterator<LongSpliterator> implements LongSpliterator {
  getContrast(PrimitiveNode writeCallback) {
    super(writeCallback);
  }

  @Override
  public final void forEachRemaining(CompatConsumer transmit) {
    SpliteratorHelper.forEachRemaining(this, transmit);
  }

  @Override
  public final boolean tryAdvance(CompatConsumer transmit) {
    return SpliteratorHelper.tryAdvance(this, transmit);
  }
}
