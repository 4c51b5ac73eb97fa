/*
 * Keeps a list of color-array and animator pairs, plus the currently selected entry and the
 * running animator. The shared listener sets currentAnimator back to null when that same animator
 * reports its end.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
  public final ArrayList<Entry> entries = new ArrayList<>();

  public Entry current = null;

  public ValueAnimator currentAnimator = null;

  public static final class Entry {
    public final int[] colors;
    public final ValueAnimator animator;

    public Entry(int[] colors, ValueAnimator animator) {
      this.colors = colors;
      this.animator = animator;
    }
  }

  /**
   * Clears {@code currentAnimator} once that animator has ended.
   */
  public final Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
    @Override public final void onAnimationEnd(Animator animator) {
      // The identity check stops an earlier, replaced animator that finishes late from clearing a
      // newer animator stored in currentAnimator.
      if (currentAnimator == animator) { currentAnimator = null; }
    }
  };
}
