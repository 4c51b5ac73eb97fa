package o;

import android.view.animation.PathInterpolator;

public final class OverlayPopAnimation implements Runnable {
    private OverlayWindow overlay;

    public OverlayPopAnimation(OverlayWindow overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        // Zero duration makes the overlay fully opaque at once.
        this.overlay.view.animate().alpha(1.0f).setDuration(0).start();
        PathInterpolator pathInterpolator = new PathInterpolator(0.0f, 1.65f, 1.0f, 0.0f);
        // ViewPropertyAnimator starts this scale animation on the next frame without an explicit
        // start().
        this.overlay.view.animate().scaleX(1.5f).scaleY(1.5f).setInterpolator(pathInterpolator).setDuration(500);
        OverlayWindow.windowManager.updateViewLayout(this.overlay.view, this.overlay.layoutParams);
    }
}
