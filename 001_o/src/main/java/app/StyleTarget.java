/*
 * Minimal view-like surface for setting padding and a background and for reading alpha and
 * clipping.
 */
package app;

import android.graphics.drawable.Drawable;

public interface StyleTarget {
  void setPadding(int left, int top, int right, int bottom);

  float getAlpha();

  void setBackgroundDrawable(Drawable drawable);

  boolean isClipped();
}
