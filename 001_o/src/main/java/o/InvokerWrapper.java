package o;

import java.util.Objects;

final class InvokerWrapper implements Invoker {
  final boolean cancellable;
  final Object defaultValue;
  final InvocationTarget target;
  final BufferFactory factory;

  InvokerWrapper(
      boolean cancellable,
      Object defaultValue,
      InvocationTarget target,
      BufferFactory factory) {
    this.cancellable = cancellable;
    this.defaultValue = defaultValue;
    this.target = target;
    this.factory = factory;
  }

  @Override
  public Object invoke(SensorValue request, LogLevel level) {
    // Each call gets a fresh buffer, and the factory must yield a Subscriber or the cast fails.
    Subscriber subscriber = (Subscriber) factory.create();
    InvocationRequest invocationRequest = (InvocationRequest) request;
    Objects.requireNonNull(subscriber);
    invocationRequest.invoke(invocationRequest.wrap(subscriber), level);
    Object value = subscriber.getValue();
    // A null result is replaced by defaultValue.
    return value == null ? defaultValue : value;
  }

  @Override
  public Object doInvoke(SensorValue request, LogLevel level) {
    return new EventPoster(this, request, level).invoke();
  }

  @Override
  public int getFlags() {
    // Non-cancellable wrappers add FLAG_NOT_CANCELLABLE to FLAG_BASE; cancellable ones report
    // FLAG_BASE alone.
    return InvokerFlags.FLAG_BASE
        | (cancellable ? 0 : InvokerFlags.FLAG_NOT_CANCELLABLE);
  }
}
