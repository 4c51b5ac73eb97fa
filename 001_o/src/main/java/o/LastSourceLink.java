package o;

import app.CompatConsumer;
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
  public final CompatConsumer andThen(CompatConsumer operator) {
    Objects.requireNonNull(operator);
    return new CombinedConsumer(this, operator, 2);
  }

  @Override
  public final void accept(long value) {
    StepSupport.rejectLong();
    // throw null raises NullPointerException, so this never returns normally, even if rejectLong
    // returns.
    throw null;
  }

  @Override
  public final void doFrame(double value) {
    StepSupport.rejectDouble();
    throw null;
  }

  @Override
  public final void accept(int value) {
    StepSupport.rejectInt();
    // Same rule for int values: this link only carries objects.
    throw null;
  }

  @Override
  public void end() {
    upstream.end();
  }

  @Override
  public boolean markFlag() {
    return upstream.markFlag();
  }
}
