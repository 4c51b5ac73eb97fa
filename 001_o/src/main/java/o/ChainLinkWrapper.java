package o;

import app.CompatConsumer;
import java.util.Objects;

/**
 * Base for int links; long and double values are rejected, close and isClosed
 * go to the downstream link.
 */
public abstract class ChainLinkWrapper implements ChainLink {
  /** Downstream consumer. */
  protected final ChainLink link;

  public ChainLinkWrapper(ChainLink link) {
    Objects.requireNonNull(link);
    this.link = link;
  }

  @Override
  public final void accept(Object arg) {
    // Anything other than an Integer throws ClassCastException before acceptBoxed runs.
    StepSupport.acceptBoxed(this, (Integer) arg);
  }

  @Override
  public final CompatConsumer andThen(CompatConsumer operator) {
    Objects.requireNonNull(operator);
    return new CombinedConsumer(this, operator, 2);
  }

  @Override
  public final void accept(long arg) {
    StepSupport.rejectLong();
    // throw null raises NullPointerException, so this method never returns normally, even if
    // rejectLong itself returns.
    throw null;
  }

  @Override
  public final void doFrame(double arg) {
    StepSupport.rejectDouble();
    throw null;
  }

  @Override
  public void end() {
    // Closing is forwarded to the downstream link, which holds the closed state.
    link.end();
  }

  @Override
  public boolean markFlag() {
    return link.markFlag();
  }
}
