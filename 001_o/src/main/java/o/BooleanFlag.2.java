package o;

/**
 * Mutable holder. The private constructor leaves enabled false.
 */
@Keep
public final class BooleanFlag {
  public boolean enabled;

  private BooleanFlag() {}

  public BooleanFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
