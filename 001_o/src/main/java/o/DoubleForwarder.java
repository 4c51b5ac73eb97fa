/*
 * Passes each double to target: kind 0 treats it as a ChainLink, and any other kind hands it to a
 * SourceChange's downstream.
 */
package o;

public final class DoubleForwarder implements DoubleSink {
  private int kind;
  private Object target;

  public DoubleForwarder(Object l, int i) {
    this.kind = i;
    this.target = l;
  }

  @Override
  public void accept(double item) {
    switch (kind) {
      case 0:
        ((ChainLink)target).accept(item);
        break;
      default:
        ((SourceChange)target).downstream.accept(item);
        break;
    }
  }
}
