/*
 * Draws fading scrollbar tracks and thumbs over a RecyclerHost and turns thumb drags into
 * scrolling. The scroll listener recomputes each thumb's length and center from the host's scroll
 * range and offset, onDraw paints them through canvas translations, and the touch callbacks
 * convert pointer movement into scrollBy calls. setState runs a hidden, visible and dragging state
 * machine that schedules hideRunnable, while show, hideRunnable and FadeAnimatorListener move a
 * separate four-phase fade through the single shared showHideAnimator. The constructor attaches to
 * a host at once, because drawing, touch handling and setState all dereference recyclerView.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws vertical and horizontal scrollbars over a RecyclerHost. The scrollbar thumbs respond to
 * touch events and can be dragged to scroll.
 */
final class ScrollbarDecoration extends RecyclerHost.ItemDecorationBase implements RecyclerHost.TouchListener {
    /**
     * Applied to the vertical thumb while dragging so its StateListDrawable shows the pressed
     * look; EMPTY_STATE_SET restores the default look when the drag ends.
     */
    private static final int[] PRESSED_STATE_SET = {
            android.R.attr.state_pressed
    };
    private static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * Set only through setState. Only VISIBLE lets onInterceptTouchEvent start a new drag, and
     * DRAGGING makes it claim every event.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;

    /**
     * Axis moved by the current drag, chosen on ACTION_DOWN and reset to NONE on ACTION_UP.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;

    /**
     * Fade phases: OUT is fully hidden and skips drawing, IN is fading in, STILL is fully shown,
     * FADING is fading out.
     */
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_IN = 1;
    private static final int ANIMATION_STATE_STILL = 2;
    private static final int ANIMATION_STATE_FADING = 3;

    /**
     * Times in milliseconds: fade length, hide delay after a drag ends, and hide delay after the
     * bars become visible.
     */
    private static final int SCROLLBAR_FADE_DURATION = 500;
    private static final int SCROLLBAR_DEFAULT_DELAY = 1200;
    private static final int SCROLLBAR_ACTIVE_DELAY = 1500;

    final StateListDrawable verticalThumbDrawable;
    final Drawable verticalTrackDrawable;
    private final StateListDrawable horizontalThumbDrawable;
    private final Drawable horizontalTrackDrawable;

    /**
     * Thumb and track thicknesses, fixed at construction.
     */
    private final int verticalThumbWidth;
    private final int verticalTrackWidth;

    private final int horizontalThumbHeight;
    private final int horizontalTrackHeight;

    /**
     * A bar is shown only when the view's length along that axis is at least this many pixels.
     */
    final int minimumRange;
    /**
     * Pixels left out of the drag span at each end of the axis.
     */
    private final int edgeMargin;

    RecyclerHost recyclerView;

    /**
     * Last host size seen by onDraw; a mismatch with the host's current size triggers a hide and
     * skips that frame.
     */
    int viewWidth = 0;
    int viewHeight = 0;

    /**
     * Thumb geometry in host pixels, written by the scroll listener and read by onDraw and the hit
     * tests; the center plus or minus half the length gives the thumb's two edges.
     */
    int verticalThumbCenterY;
    int verticalThumbHeight;

    int horizontalThumbCenterX;
    int horizontalThumbWidth;

    boolean verticalThumbShown = false;
    boolean horizontalThumbShown = false;

    int state = STATE_HIDDEN;
    private int draggingAxis = DRAG_NONE;

    /**
     * Last pointer coordinate of the drag on each axis; each accepted move scrolls by the distance
     * from it, then stores the new clamped coordinate.
     */
    private float verticalDragStart;
    private float horizontalDragStart;
    /**
     * Reused [start, end] pairs holding the clamped drag span passed to computeScrollDelta, so
     * move events allocate nothing.
     */
    private final int[] verticalRange = new int[2];
    private final int[] horizontalRange = new int[2];

    /**
     * Serves both fade-in and fade-out; each fade starts from its current animated value, so
     * reversing mid-fade continues from the present alpha.
     */
    final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0F, 1F);
    int animationState = ANIMATION_STATE_OUT;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Only IN and STILL start a fade-out; IN first cancels the running fade-in and then
            // falls through to STILL, while OUT and FADING return unchanged.
            switch (animationState) {
                default:
                    // Don't hide if we are invisible or were already fading.
                    return;
                case ANIMATION_STATE_IN:
                    // Canceling an existing animation before continuing with a fade.
                    showHideAnimator.cancel();
                case ANIMATION_STATE_STILL:
                    animationState = ANIMATION_STATE_FADING;
                    // Fades from the current alpha rather than from 1, e.g. a fade-in cancelled at
                    // 0.4 fades from 0.4 to 0 over the full 500 ms.
                    showHideAnimator.setFloatValues((Float) showHideAnimator.getAnimatedValue(), 0F);
                    showHideAnimator.setDuration(SCROLLBAR_FADE_DURATION);
                    showHideAnimator.start();
            }
        }
    };

    /**
     * Applies the animated fade value as the alpha of the vertical scrollbar drawables.
     */
    final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Maps the 0..1 value onto 0..255 alpha, e.g. 0.5 gives 127 after truncation, then
            // invalidates so the host redraws with it.
            float value = (Float) valueAnimator.getAnimatedValue();
            int alpha = (int) (value * 255);
            verticalThumbDrawable.setAlpha(alpha);

            verticalTrackDrawable.setAlpha(alpha);
            recyclerView.invalidate();
        }
    }

    /**
     * Reports STATE_HIDDEN when a fade-out completes. The end callback that follows a cancel is
     * ignored.
     */
    final class FadeAnimatorListener extends AnimatorListenerAdapter {
        /**
         * An Animator cancel also reports onAnimationEnd; this flag turns that one end call into a
         * no-op, so the phase just set by show or hideRunnable is not overwritten.
         */
        private boolean cancelled = false;

        @Override
        public void onAnimationEnd(Animator animation) {
            if (cancelled) {
                cancelled = false;
                return;
            }

            // An end value of 0 means a fade-out finished, so the bars are marked hidden; any
            // other end value means a fade-in finished and the bars stay fully drawn.
            if ((Float) showHideAnimator.getAnimatedValue() == 0F) {
                animationState = ANIMATION_STATE_OUT;
                setState(ScrollbarDecoration.STATE_HIDDEN);
            } else {
                animationState = ANIMATION_STATE_STILL;
                recyclerView.invalidate();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }
    }

    private final RecyclerHost.ScrollListener scrollListener = new RecyclerHost.ScrollListener() {
        @Override
        public void onScrolled(RecyclerHost recyclerView) {
            int offsetX = recyclerView.computeHorizontalScrollOffset();
            int offsetY = recyclerView.computeVerticalScrollOffset();
            int verticalScrollRange = ScrollbarDecoration.this.recyclerView
                    .computeVerticalScrollRange();
            // A bar is needed only when content exceeds the view on that axis and the view is at
            // least minimumRange long, e.g. range 3000, height 1000 and minimumRange 200 show the
            // vertical bar.
            verticalThumbShown = verticalScrollRange - viewHeight > 0
                    && viewHeight >= minimumRange;
            int horizontalScrollRange = ScrollbarDecoration.this.recyclerView
                    .computeHorizontalScrollRange();
            horizontalThumbShown = horizontalScrollRange - viewWidth > 0
                    && viewWidth >= minimumRange;

            // With neither bar needed, hide unless already hidden and skip the geometry update.
            if (!verticalThumbShown && !horizontalThumbShown) {
                if (state != STATE_HIDDEN) {
                    setState(STATE_HIDDEN);
                }
                return;
            }

            if (verticalThumbShown) {
                // The center is the middle of the visible window scaled by view over range.
                // Example: height 1000, range 4000, offset 1500 give center 1000*(1500+500)/4000 =
                // 500 and length min(1000, 1000*1000/4000) = 250.
                verticalThumbCenterY =
                        (int) (viewHeight * (offsetY + viewHeight / 2.0F) / verticalScrollRange);
                verticalThumbHeight =
                        Math.min(viewHeight, viewHeight * viewHeight / verticalScrollRange);
            }

            if (horizontalThumbShown) {
                horizontalThumbCenterX =
                        (int) (viewWidth * (offsetX + viewWidth / 2.0F) / horizontalScrollRange);
                horizontalThumbWidth =
                        Math.min(viewWidth, viewWidth * viewWidth / horizontalScrollRange);
            }
            // A scroll during a drag leaves DRAGGING as it is; otherwise entering VISIBLE again
            // restarts the 1500 ms hide timer.
            if (state == STATE_HIDDEN || state == STATE_VISIBLE) {
                setState(STATE_VISIBLE);
            }
        }
    };

    @Override
    public void onDraw(Canvas c) {
        // After a size change the bars are hidden and nothing is drawn this frame, so geometry
        // computed for the old size is never painted.
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(STATE_HIDDEN);
            return;
        }

        if (animationState == ANIMATION_STATE_OUT) {
            // Nothing to draw.
            return;
        }

        // The vertical bar sits at the right edge, or the left edge in RTL; each translate and
        // scale is undone afterwards so the horizontal bar starts from the original canvas origin.
        if (verticalThumbShown) {
            boolean isRtl = ViewCompat.getLayoutDirection(recyclerView) == View
                    .LAYOUT_DIRECTION_RTL;
            int thumbStart = viewWidth - verticalThumbWidth;
            int y = verticalThumbCenterY - verticalThumbHeight / 2;

            verticalThumbDrawable.setBounds(0, 0, verticalThumbWidth, verticalThumbHeight);
            verticalTrackDrawable.setBounds(0, 0, verticalTrackWidth, viewHeight);

            if (isRtl) {
                verticalTrackDrawable.draw(c);
                // Translating by the thumb width and then scaling x by -1 maps thumb x in [0,
                // width] onto [width, 0], keeping the thumb flush with the left edge while
                // mirroring it.
                c.translate(verticalThumbWidth, y);
                c.scale(-1, 1);
                verticalThumbDrawable.draw(c);
                c.scale(-1, 1);
                c.translate(-verticalThumbWidth, -y);
            } else {
                // Track and thumb share the x offset viewWidth minus thumb width; y is the thumb's
                // top, its center minus half its length.
                c.translate(thumbStart, 0);
                verticalTrackDrawable.draw(c);
                c.translate(0, y);
                verticalThumbDrawable.draw(c);
                c.translate(-thumbStart, -y);
            }
        }

        // The horizontal bar runs along the bottom edge: its track spans the full width and its
        // thumb starts at its center minus half its width.
        if (horizontalThumbShown) {
            int thumbStart = viewHeight - horizontalThumbHeight;
            int x = horizontalThumbCenterX - horizontalThumbWidth / 2;
            int y = thumbStart;

            horizontalThumbDrawable.setBounds(0, 0, horizontalThumbWidth, horizontalThumbHeight);
            horizontalTrackDrawable.setBounds(0, 0, viewWidth, horizontalTrackHeight);

            c.translate(0, y);
            horizontalTrackDrawable.draw(c);
            c.translate(x, 0);
            horizontalThumbDrawable.draw(c);
            c.translate(-x, -y);
        }
    }

    ScrollbarDecoration(RecyclerHost recyclerView,
            StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable,
            StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable,
            int defaultWidth, int minimumRange, int edgeMargin) {
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;

        // Each size is at least defaultWidth, even when a drawable reports a smaller intrinsic
        // width or -1 for none.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth =
                Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight =
                Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight =
                Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());

        this.minimumRange = minimumRange;
        this.edgeMargin = edgeMargin;

        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);

        // Both listeners must exist before any fade runs: the update listener applies alpha and
        // the end listener advances animationState.
        showHideAnimator.addListener(new FadeAnimatorListener());
        showHideAnimator.addUpdateListener(new FadeUpdateListener());

        setRecyclerHostInternal(recyclerView);
    }

    /**
     * Detaches this decoration and its listeners from the current host, if any, and attaches them
     * to the given one.
     */
    private void setRecyclerHostInternal(RecyclerHost recyclerView) {
        // Attaching to the current host again does nothing, so the decoration is never registered
        // twice.
        RecyclerHost previous = this.recyclerView;
        if (previous == recyclerView) {
            return;
        }
        if (previous != null) {
            RecyclerHost.LayoutController previousLayout = previous.layoutController;
            if (previousLayout != null) {
                previousLayout.checkNotInLayoutOrScroll(
                        "Cannot remove item decoration during a scroll  or layout");
            }
            previous.itemDecorations.remove(this);
            // With no decorations left, the old host skips drawing unless overscroll is enabled; a
            // host that gets its first decoration below has drawing turned on.
            if (previous.itemDecorations.isEmpty()) {
                previous.setWillNotDraw(previous.getOverScrollMode() == View.OVER_SCROLL_NEVER);
            }
            previous.markDecorationInsetsDirty();
            previous.requestLayout();
            this.recyclerView.touchListeners.remove(this);
            if (this.recyclerView.interceptingTouchListener == this) {
                this.recyclerView.interceptingTouchListener = null;
            }
            List<RecyclerHost.ScrollListener> scrollListeners = this.recyclerView.scrollListeners;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            // Removes any pending hide so hideRunnable does not run later against the old host.
            this.recyclerView.removeCallbacks(hideRunnable);
        }

        this.recyclerView = recyclerView;
        RecyclerHost.LayoutController layoutController = recyclerView.layoutController;
        if (layoutController != null) {
            layoutController.checkNotInLayoutOrScroll(
                    "Cannot add item decoration during a scroll  or layout");
        }
        if (recyclerView.itemDecorations.isEmpty()) {
            recyclerView.setWillNotDraw(false);
        }
        recyclerView.itemDecorations.add(this);
        recyclerView.markDecorationInsetsDirty();
        recyclerView.requestLayout();
        this.recyclerView.touchListeners.add(this);
        // The host's scroll listener list is created lazily, so it may still be null here.
        if (this.recyclerView.scrollListeners == null) {
            this.recyclerView.scrollListeners = new ArrayList<>();
        }
        this.recyclerView.scrollListeners.add(scrollListener);
    }

    /**
     * Entering DRAGGING sets the pressed look and cancels the hide timer; leaving DRAGGING
     * restores the normal look and schedules a hide in 1200 ms, while VISIBLE reschedules it in
     * 1500 ms. The field is written last because these checks compare the old state with the new
     * one.
     */
    void setState(int state) {
        if (state == STATE_DRAGGING && this.state != STATE_DRAGGING) {
            verticalThumbDrawable.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
        }
        // HIDDEN only redraws here; the fade-out itself comes from hideRunnable, and
        // FadeAnimatorListener calls this once alpha reaches 0.
        if (state == STATE_HIDDEN) {
            recyclerView.invalidate();
        } else {
            show();
        }

        if (this.state == STATE_DRAGGING && state != STATE_DRAGGING) {
            verticalThumbDrawable.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, SCROLLBAR_DEFAULT_DELAY);
        } else if (state == STATE_VISIBLE) {
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, SCROLLBAR_ACTIVE_DELAY);
        }
        this.state = state;
    }

    private void show() {
        // Only OUT and FADING start a fade-in, and FADING first cancels and falls through; IN and
        // STILL are already showing and are left alone.
        switch (animationState) {
            case ANIMATION_STATE_FADING:
                // Cancel the animation before showing in.
                showHideAnimator.cancel();
            case ANIMATION_STATE_OUT:
                animationState = ANIMATION_STATE_IN;
                showHideAnimator.setFloatValues((Float) showHideAnimator.getAnimatedValue(), 1F);
                showHideAnimator.setDuration(SCROLLBAR_FADE_DURATION);
                // Clears any start delay so the fade begins on this frame.
                showHideAnimator.setStartDelay(0);
                showHideAnimator.start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Claims a down on a visible thumb so the host sends the following drag events here, and
        // keeps claiming events while the drag lasts.
        if (state == STATE_VISIBLE) {
            boolean onVerticalThumb = isOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
            boolean onHorizontalThumb = isOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                    && (onVerticalThumb || onHorizontalThumb)) {
                // A point on both thumbs, in the corner, drags horizontally.
                if (onHorizontalThumb) {
                    draggingAxis = DRAG_X;
                    horizontalDragStart = (int) motionEvent.getX();
                } else if (onVerticalThumb) {
                    draggingAxis = DRAG_Y;
                    verticalDragStart = (int) motionEvent.getY();
                }

                setState(STATE_DRAGGING);
                return true;
            }
        } else if (state == STATE_DRAGGING) {
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        // Hidden bars ignore all events; otherwise a down on a thumb starts a drag and any other
        // down is consumed without effect.
        if (state == STATE_HIDDEN) {
            return;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            boolean onVerticalThumb = isOnVerticalThumb(motionEvent.getX(), motionEvent.getY());
            boolean onHorizontalThumb = isOnHorizontalThumb(motionEvent.getX(), motionEvent.getY());
            if (onVerticalThumb || onHorizontalThumb) {
                if (onHorizontalThumb) {
                    draggingAxis = DRAG_X;
                    horizontalDragStart = (int) motionEvent.getX();
                } else if (onVerticalThumb) {
                    draggingAxis = DRAG_Y;
                    verticalDragStart = (int) motionEvent.getY();
                }

                setState(STATE_DRAGGING);
            }
            return;
        }

        // Lifting the finger ends the drag; setState's leaving-drag branch then schedules the hide
        // after 1200 ms.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && state == STATE_DRAGGING) {
            verticalDragStart = 0F;
            horizontalDragStart = 0F;
            setState(STATE_VISIBLE);
            draggingAxis = DRAG_NONE;
            return;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && state == STATE_DRAGGING) {
            // Each move keeps the bars faded in.
            show();

            if (draggingAxis == DRAG_X) {
                float x = motionEvent.getX();
                // Clamps the pointer to the span between edgeMargin and the far edge minus
                // edgeMargin.
                horizontalRange[0] = edgeMargin;
                horizontalRange[1] = viewWidth - edgeMargin;
                x = Math.max(horizontalRange[0], Math.min(horizontalRange[1], x));

                // A pointer within 2 px of the thumb center is ignored, and the drag start is kept
                // for the next move.
                if (Math.abs(horizontalThumbCenterX - x) < 2F) {
                    return;
                }

                int scrollDelta = computeScrollDelta(horizontalDragStart, x, horizontalRange,
                        recyclerView.computeHorizontalScrollRange(),
                        recyclerView.computeHorizontalScrollOffset(),
                        viewWidth);
                if (scrollDelta != 0) {
                    recyclerView.scrollBy(scrollDelta, 0);
                }
                horizontalDragStart = x;
            }

            if (draggingAxis == DRAG_Y) {
                float y = motionEvent.getY();
                verticalRange[0] = edgeMargin;
                verticalRange[1] = viewHeight - edgeMargin;
                y = Math.max(verticalRange[0], Math.min(verticalRange[1], y));

                if (Math.abs(verticalThumbCenterY - y) < 2F) {
                    return;
                }

                int scrollDelta = computeScrollDelta(verticalDragStart, y, verticalRange,
                        recyclerView.computeVerticalScrollRange(),
                        recyclerView.computeVerticalScrollOffset(),
                        viewHeight);
                if (scrollDelta != 0) {
                    recyclerView.scrollBy(0, scrollDelta);
                }
                verticalDragStart = y;
            }
        }
    }

    /**
     * Scales pointer travel across the drag span into content scroll. Example: span 0..1000, range
     * 4000 and view 1000 leave 3000 to scroll, so a 100 px move gives 100/1000*3000 = 300. An
     * empty span, or a target offset below 0 or at or past availableScroll, returns 0, so that
     * move scrolls nothing at all.
     */
    private static int computeScrollDelta(float start, float now, int[] range, int scrollRange,
            int scrollOffset, int viewLength) {
        int range2 = range[1] - range[0];
        if (range2 == 0) {
            return 0;
        }

        int availableScroll = scrollRange - viewLength;
        int delta = (int) (((float) (now - start) / range2) * availableScroll);
        int absoluteDelta = scrollOffset + delta;
        if (absoluteDelta >= availableScroll || absoluteDelta < 0) {
            return 0;
        }

        return delta;
    }

    /**
     * In RTL a touch counts when it is within half the thumb width of the left edge, in LTR within
     * the full thumb width of the right edge, and in both cases within the thumb's vertical
     * extent.
     */
    private boolean isOnVerticalThumb(float dragX, float dragY) {
        boolean isStart = ViewCompat.getLayoutDirection(recyclerView) ==
                        View.LAYOUT_DIRECTION_RTL;
        boolean onErrorThumb =
                (isStart ? dragX <= verticalThumbWidth / 2
                        : dragX >= viewWidth - verticalThumbWidth)
                        && dragY >= verticalThumbCenterY - verticalThumbHeight / 2
                        && dragY <= verticalThumbCenterY + verticalThumbHeight / 2;

        return onErrorThumb;
    }

    /**
     * A touch counts anywhere in the bottom band of thumb height that lies within the thumb's
     * horizontal extent.
     */
    private boolean isOnHorizontalThumb(float dragX, float dragY) {
        boolean onErrorThumb = dragY >= viewHeight - horizontalThumbHeight
                        && dragX >= horizontalThumbCenterX - horizontalThumbWidth / 2
                        && dragX <= horizontalThumbCenterX + horizontalThumbWidth / 2;

        return onErrorThumb;
    }
}
