/*
 * Animator listener that moves a window-attached view: on each frame it copies the animated "x"
 * and "y" values into the view's window layout params and pushes them to the window manager.
 */
package core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

final class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private View view;

    LayoutUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The view must have been added through a WindowManager so its params are
        // WindowManager.LayoutParams, and the animator must animate integer "x" and "y" values, or
        // these casts fail.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.view.getLayoutParams();
        layoutParams.x = ((Integer) valueAnimator.getAnimatedValue("x")).intValue();
        layoutParams.y = ((Integer) valueAnimator.getAnimatedValue("y")).intValue();
        // Uses the window manager of the view's context (the drawing service that added it).
        ((WindowManager) this.view.getContext().getSystemService("window")).updateViewLayout(this.view, layoutParams);
    }
}
