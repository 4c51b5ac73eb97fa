package o;

public final class DoubleForwarder implements DoubleSubscriber {
  private int kind;
  private Object target;

  public DoubleForwarder(Object l, int i) {
    this.kind = i;
    this.target = l;
  }

  /**
   * Kind 0 forwards to a ChainLink, any other kind to the wrapper's downstream.
   */
  @Override
  public void onNext(double item) {
    switch (kind) {
      case 0:
        ((ChainLink)target).onNext(item);
        break;
      default:
        ((SubscriberWrapper)target).downstream.onNext(item);
        break;
    }
  }
}
