package o;

import java.util.Objects;

/**
 * Object items go to downstream as a Sink when kind is 0, otherwise as an Observer. The cast fails
 * if downstream is of the other type.
 */
public final class ChainLinkAdapter implements ChainLink {
  private int kind;
  private Object downstream;

  public ChainLinkAdapter(Object l, int kind) {
    this.kind = kind;
    this.downstream = l;
  }

  @Override
  public void onNext(Object item) {
    switch (kind) {
      case 0:
        ((Sink)downstream).onNext(item);
        break;
      default:
        ((Observer)downstream).onNext(item);
    }
  }

  /**
   * No kind accepts primitive items; throw null raises NullPointerException should the helper
   * return.
   */
  @Override
  public void onNext(int item) {
    switch (kind) {
      case 0:
        SensorValue.unsupportedInt();
        throw null;
      default:
        SensorValue.unsupportedInt();
        throw null;
    }
  }

  @Override
  public void onNext(long item) {
    switch (kind) {
      case 0:
        SensorValue.unsupportedLong();
        throw null;
      default:
        SensorValue.unsupportedLong();
        throw null;
    }
  }

  @Override
  public void onNext(double item) {
    switch (kind) {
      case 0:
        SensorValue.unsupportedDouble();
        throw null;
      default:
        SensorValue.unsupportedDouble();
        throw null;
    }
  }

  @Override
  public void request(long n) {

  }

  @Override
  public void dispose() {

  }

  /**
   * Never reports disposed; request and dispose do nothing.
   */
  @Override
  public boolean isDisposed() {
    return false;
  }

  /**
   * Both kinds build the same ChainedSink; a null subscriber throws NullPointerException.
   */
  @Override
  public Sink lift(Sink subscriber) {
    switch (kind) {
      case 0:
        Objects.requireNonNull(subscriber);
        return new ChainedSink(this, subscriber, 2);
      default:
        Objects.requireNonNull(subscriber);
        return new ChainedSink(this, subscriber, 2);
    }
  }
}
