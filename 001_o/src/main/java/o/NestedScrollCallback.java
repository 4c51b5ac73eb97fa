/*
 * Declares the nested scrolling callbacks between a child and a target view: start and accept,
 * pre-scroll with a consumed array, scrolled with consumed and unconsumed deltas, and stop, each
 * with a type.
 */
package o;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollBase {
  boolean startScroll(View child, View target, int nestedScrollAxis, int type);

  void acceptScroll(View child, View target, int nestedScrollAxis, int type);

  void notifyScrolled(View target, int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed, int type);

  void preScroll(View target, int dx, int dy,
      int[] consumed, int type);

  void stopScroll(View target, int type);
}
