/*
 * Wraps an android.view.DisplayCutout as a plain Object so that the class itself loads on API
 * levels that lack that type; the platform type is only touched behind API 28 checks. The four
 * inset getters forward to the cutout on API 28 and up and return 0 below that. Equality and
 * hashing defer to the wrapped object, so two wrappers of equal cutouts are equal.
 */
package common;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutWrapper {
  // The wrapped android.view.DisplayCutout
  private final Object cutout;

  private DisplayCutoutWrapper(Object cutout) {
    this.cutout = cutout;
  }

  /**
   * A null cutout yields null rather than a wrapper, so callers must null-check the result; every
   * wrapper made here holds a non-null cutout.
   */
  static DisplayCutoutWrapper wrap(Object cutout) {
    if (cutout == null) {
      return null;
    }
    return new DisplayCutoutWrapper(cutout);
  }

  public final int safeInsetTop() {
    if (Build.VERSION.SDK_INT >= 28) {
      return ((DisplayCutout) this.cutout).getSafeInsetTop();
    }
    return 0;
  }

  public final int safeInsetBottom() {
    if (Build.VERSION.SDK_INT >= 28) {
      return ((DisplayCutout) this.cutout).getSafeInsetBottom();
    }
    return 0;
  }

  public final int safeInsetLeft() {
    if (Build.VERSION.SDK_INT >= 28) {
      return ((DisplayCutout) this.cutout).getSafeInsetLeft();
    }
    return 0;
  }

  public final int safeInsetRight() {
    if (Build.VERSION.SDK_INT >= 28) {
      return ((DisplayCutout) this.cutout).getSafeInsetRight();
    }
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    return java.util.Objects.equals(this.cutout, ((DisplayCutoutWrapper) obj).cutout);
  }

  @Override
  public final int hashCode() {
    // The null branch returns 0, matching Objects.equals treating two null cutouts as equal.
    Object obj = this.cutout;
    return obj == null ? 0 : obj.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("DisplayCutoutCompat{");
    sb.append(this.cutout);
    sb.append("}");
    return sb.toString();
  }
}
