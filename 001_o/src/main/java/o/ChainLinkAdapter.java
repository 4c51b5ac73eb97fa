/*
 * Adapts one downstream object into a Subscriber, and kind picks how each object item is passed
 * on. With kind 0 the downstream is cast to Sink and its onNext is called. With any other kind it
 * is cast to CompatConsumer and its accept is called. The int, long and double overloads call the
 * matching StepSupport reject method and then throw in both branches. request and dispose do
 * nothing and isDisposed is always false.
 */
package o;

import app.CompatConsumer;
import java.util.Objects;

public final class ChainLinkAdapter implements Subscriber {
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
        ((CompatConsumer) downstream).accept(item);
    }
  }

  @Override
  public void onNext(int item) {
    switch (kind) {
      case 0:
        StepSupport.rejectInt();
        throw null;
      default:
        StepSupport.rejectInt();
        throw null;
    }
  }

  @Override
  public void onNext(long item) {
    switch (kind) {
      case 0:
        StepSupport.rejectLong();
        throw null;
      default:
        StepSupport.rejectLong();
        throw null;
    }
  }

  @Override
  public void onNext(double item) {
    switch (kind) {
      case 0:
        StepSupport.rejectDouble();
        throw null;
      default:
        StepSupport.rejectDouble();
        throw null;
    }
  }

  @Override
  public void request(long n) {

  }

  @Override
  public void dispose() {

  }

  @Override
  public boolean isDisposed() {
    return false;
  }

  /**
   * Both branches build the same ChainedSink after rejecting a null subscriber.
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
