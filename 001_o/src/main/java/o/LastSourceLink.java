package o;

import java.util.Objects;

/**
 * Base for object links; primitive values are rejected, close and isClosed
 * go to the wrapped link.
 */
public abstract class LastSourceLink implements ChainLink {
  /** Link that close and isClosed are forwarded to. */
  protected final ChainLink upstream;

  public LastSourceLink(ChainLink upstream) {
    // Checked here so close and isClosed never reach a null link.
    Objects.requireNonNull(upstream);
    this.upstream = upstream;
  }

  @Override
  public final ChainOperator map(ChainOperator operator) {
    Objects.requireNonNull(operator);
    return new MappedChain(this, operator, 2);
  }

  @Override
  public final void onLong(long value) {
    ChainLinkSupport.rejectLong();
    // throw null raises NullPointerException, so this never returns normally, even if rejectLong
    // returns.
    throw null;
  }

  @Override
  public final void onDouble(double value) {
    ChainLinkSupport.rejectDouble();
    throw null;
  }

  @Override
  public final void onInt(int value) {
    ChainLinkSupport.rejectInt();
    // Same rule for int values: this link only carries objects.
    throw null;
  }

  @Override
  public void close() {
    upstream.close();
  }

  @Override
  public boolean isClosed() {
    return upstream.isClosed();
  }
}
