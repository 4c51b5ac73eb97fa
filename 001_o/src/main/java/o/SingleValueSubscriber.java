/*
 * Base subscriber that keeps only the first object item: onNext stores it and sets done, and later
 * items are ignored. isDisposed reports done, so it turns true after the first item. Primitive
 * items are rejected, request and dispose do nothing, and lift wraps a non-null subscriber in a
 * ChainedSink.
 */
package o;

import java.util.Objects;

abstract class SingleValueSubscriber implements Subscriber {
  Object value;
  boolean done;

  @Override
  public final void request(long n) {

  }

  @Override
  public final void onNext(Object item) {
    // A null first item still sets done, so value stays null.
    if (!done) {
      done = true;
      value = item;
    }
  }

  @Override
  public void onNext(int item) {
    StepSupport.rejectInt();
    throw null;
  }

  @Override
  public void onNext(long item) {
    StepSupport.rejectLong();
    throw null;
  }

  @Override
  public void onNext(double item) {
    StepSupport.rejectDouble();
    throw null;
  }

  @Override
  public final void dispose() {

  }

  @Override
  public final boolean isDisposed() {
    return done;
  }

  @Override
  public final Sink lift(Sink subscriber) {
    Objects.requireNonNull(subscriber);
    return new ChainedSink(this, subscriber, 2);
  }
}
