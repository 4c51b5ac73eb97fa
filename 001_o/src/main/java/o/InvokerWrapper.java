package o;

import app.ElementSpliterator;
import java.util.Objects;

final class InvokerWrapper implements TerminalOp {
  final boolean cancellable;
  final Object defaultValue;
  final Filter target;
  final ValueSupplier factory;

  InvokerWrapper(
      boolean cancellable,
      Object defaultValue,
      Filter target,
      ValueSupplier factory) {
    this.cancellable = cancellable;
    this.defaultValue = defaultValue;
    this.target = target;
    this.factory = factory;
  }

  @Override
  public Object evaluateSequential(PipelineHelper request, ElementSpliterator level) {
    // Each call gets a fresh buffer, and the factory must yield a ValueCaptureSink or the cast fails.
    ValueCaptureSink subscriber = (ValueCaptureSink) factory.get();
    PipelineHelper invocationRequest = request;
    Objects.requireNonNull(subscriber);
    invocationRequest.copyInto(invocationRequest.wrapSink(subscriber), level);
    Object value = subscriber.get();
    // A null result is replaced by defaultValue.
    return value == null ? defaultValue : value;
  }

  @Override
  public Object evaluateParallel(PipelineHelper request, ElementSpliterator level) {
    return new FindTask(this, request, level).invoke();
  }

  @Override
  public int getOpFlags() {
    // A find stops early; findAny (not cancellable here) also need not keep the order.
    return OpFlag.IS_SHORT_CIRCUIT
        | (cancellable ? 0 : OpFlag.NOT_ORDERED);
  }
}
