package o;

import androidx.annotation.Keep;

/**
 * Mutable holder. The private constructor leaves enabled false.
 * Handed to a restriction write (true: the feature stays enabled).
 */
@Keep
public final class EnabledFlag {
  public boolean enabled;

  private EnabledFlag() {}

  public EnabledFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
