package o;

import java.util.Objects;

/**
 * Base for int links; long and double values are rejected, close and isClosed
 * go to the downstream link.
 */
public abstract class ChainLinkWrapper implements Subscriber {
  /** Downstream consumer. */
  protected final ChainLink link;

  public ChainLinkWrapper(ChainLink link) {
    Objects.requireNonNull(link);
    this.link = link;
  }

  @Override
  public final void accept(Object arg) {
    // Anything other than an Integer throws ClassCastException before acceptBoxed runs.
    ChainLinkSupport.acceptBoxed(this, (Integer) arg);
  }

  @Override
  public final ChainOperator map(ChainOperator operator) {
    Objects.requireNonNull(operator);
    return new MappedChain(this, operator, 2);
  }

  @Override
  public final void onLong(long arg) {
    ChainLinkSupport.rejectLong();
    // throw null raises NullPointerException, so this method never returns normally, even if
    // rejectLong itself returns.
    throw null;
  }

  @Override
  public final void onDouble(double arg) {
    ChainLinkSupport.rejectDouble();
    throw null;
  }

  @Override
  public void close() {
    // Closing is forwarded to the downstream link, which holds the closed state.
    link.close();
  }

  @Override
  public boolean isClosed() {
    return link.isClosed();
  }
}
