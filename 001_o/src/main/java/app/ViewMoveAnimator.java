/*
 * Runnable that first applies the floating view's current layout params through the shared window
 * manager, then animates its x and y from their present layout position to a point derived from
 * the target. The target coordinates are fixed at construction. Each animation frame goes to a
 * MoveUpdateListener built with the view.
 */
package app;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewMoveAnimator implements Runnable {
    private FloatingView owner;
    private int targetX;
    private int targetY;

    @Override
    public final void run() {
        FloatingView moveView = this.owner;
        int targetViewX = this.targetX;
        int targetViewY = this.targetY;
        FloatingView.windowManager.updateViewLayout(moveView.view, moveView.layoutParams);
        View animationView = moveView.view;
        // Animate so that the view ends up centered on the target point
        int startX = moveView.layoutParams.x;
        // Half the width is subtracted, so for a target x of 500 and a view width of 200 the end x
        // is 400, and integer division drops the half pixel of an odd width.
        int endX = targetViewX - (moveView.width / 2);
        int startY = moveView.layoutParams.y;
        int endY = targetViewY - (moveView.height / 2);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofInt("x", startX, endX);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofInt("y", startY, endY);
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(holderX, holderY);
        animator.addUpdateListener(new MoveUpdateListener(animationView));
        // The move lasts 250 milliseconds.
        animator.setDuration(250L);
        animator.start();
    }

    public ViewMoveAnimator(FloatingView owner, int i, int i2) {
        this.owner = owner;
        this.targetX = i;
        this.targetY = i2;
    }
}
