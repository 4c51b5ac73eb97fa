package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener that tells the reveal view when the reveal animation starts and ends.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Receives the start and end callbacks.
     */
    private RevealView shortcut;


    public RevealAnimatorListener(final RevealView shortcut) {
        super();
        this.shortcut = shortcut;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        shortcut.onRevealStart();
    }

    /**
     * Also runs after a cancel, so the view always gets its end call.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        shortcut.onRevealEnd();
    }
}
