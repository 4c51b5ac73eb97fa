/*
 * Records, once, that a scroll view has reached the bottom of its first child while a listener is
 * set. onLayout recomputes the bottom offset and posts a check, and onScrollChanged checks on each
 * vertical move. Both compare the scroll position with maxScrollY.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class BottomScrollView extends ScrollView {
    private BottomScrollListener bottomListener;
    /**
     * Once true it stays true; nothing in this class clears it.
     */
    private boolean bottomReached = false;
    // Re-checks the scroll position once a layout pass has finished.
    private final Runnable bottomCheck = new Runnable() {
        @Override
        public final void run() {
            if (BottomScrollView.this.bottomListener != null && BottomScrollView.this.getScrollY() >= BottomScrollView.this.maxScrollY && !BottomScrollView.this.bottomReached) {
                BottomScrollView.this.bottomReached = true;
            }
        }
    };
    private int maxScrollY;

    public interface BottomScrollListener {
    }

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBottomScrollListener(BottomScrollListener listener) {
        this.bottomListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View child = this.getChildAt(0);
        if (child != null) {
            // Child height minus view height minus bottom padding, floored at 0. A 1500 px child
            // in a 1000 px view with 20 px padding gives 480, and a shorter child gives 0.
            this.maxScrollY = Math.max(0, child.getMeasuredHeight() - bottom + top - this.getPaddingBottom());
        }

        if (bottom - top > 0) {
            // The check is posted so that content that already fits, with maxScrollY 0, is caught
            // without any scrolling; zero-height layouts are skipped.
            this.post(this.bottomCheck);
        }

    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (oldScrollY != scrollY && this.bottomListener != null && this.getScrollY() >= this.maxScrollY && !this.bottomReached) {
            this.bottomReached = true;
        }

    }
}
