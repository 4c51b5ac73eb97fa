/*
 * Measures and lays out a CoordinatorLayout child below a header view that a subclass picks from
 * the child's dependencies through read. Measuring gives the child the parent's available height,
 * adjusted through getChildHeight. Layout puts the child's top at the header's bottom, lifts it by
 * getOverlapOffset, and stores the gap to the header in childOffset. childBounds and outBounds are
 * scratch rectangles reused on every layout pass.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class AnchoredHeaderBehavior extends ViewOffsetBehavior<View> {
    /**
     * Gap from the header's bottom to the child's top after gravity; each layoutChild call sets
     * it, and it drops to 0 when no header is found.
     */
    private int childOffset = 0;
    public final Rect childBounds = new Rect();
    private Rect outBounds = new Rect();
    public int maxOffset = 0;

    public AnchoredHeaderBehavior() {
    }

    public AnchoredHeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    protected abstract View read(List<View> list);

    public int getChildHeight(View view) {
        return view.getMeasuredHeight();
    }

    protected final int getOverlapOffset(View view) {
        int i = 0;
        if (this.maxOffset == 0) {
            return 0;
        }
        // Scales the ratio by maxOffset and clamps it to 0..maxOffset: with maxOffset 100, a ratio
        // of 0.4 gives 40, 1.5 gives 100 and -0.2 gives 0.
        int overlapRatio = (int) (getOverlapRatio(view) * ((float) this.maxOffset));
        if (overlapRatio >= 0) {
            i = overlapRatio > this.maxOffset ? this.maxOffset : overlapRatio;
        }
        return i;
    }

    protected final int getChildOffset() {
        return this.childOffset;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int i4) {
        int i5 = view.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled; other heights get the
        // default measuring.
        if (i5 != -1 && i5 != -2) {
            return false;
        }
        View header = read(coordinatorLayout.getDependencies(view));
        if (header == null) {
            return false;
        }
        // When the header fits system windows and the child does not, the child is switched over
        // and a new layout is requested, which skips this measure.
        if (ViewCompat.getFitsSystemWindows(header) && !ViewCompat.getFitsSystemWindows(view)) {
            ViewCompat.setFitsSystemWindows(view, true);
            if (ViewCompat.getFitsSystemWindows(view)) {
                view.requestLayout();
                return true;
            }
        }
        int size = View.MeasureSpec.getSize(i3);
        if (size == 0) {
            size = coordinatorLayout.getHeight();
        }
        // With the default getChildHeight this equals size; a subclass returning 120 for a
        // 200-tall header in 1000 pixels gives 920. Exact mode for MATCH_PARENT, at-most for
        // WRAP_CONTENT.
        coordinatorLayout.onMeasureChild(view, i, i2, View.MeasureSpec.makeMeasureSpec((size - header.getMeasuredHeight()) + getChildHeight(header), i5 == -1 ? 1073741824 : Integer.MIN_VALUE), i4);
        return true;
    }

    @Override
    protected final void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        View header = read(coordinatorLayout.getDependencies(view));
        if (header != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            Rect rect = this.childBounds;
            rect.set(coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin, header.getBottom() + layoutParams.topMargin, (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin, ((coordinatorLayout.getHeight() + header.getBottom()) - coordinatorLayout.getPaddingBottom()) - layoutParams.bottomMargin);
            WindowInsetsCompat insets = coordinatorLayout.getLastWindowInsets();
            // Horizontal system insets are applied only when the parent fits system windows and
            // the child does not.
            if (insets != null && ViewCompat.getFitsSystemWindows(coordinatorLayout) && !ViewCompat.getFitsSystemWindows(view)) {
                rect.left += insets.getSystemWindowInsetLeft();
                rect.right -= insets.getSystemWindowInsetRight();
            }
            Rect rect2 = this.outBounds;
            int i2 = layoutParams.gravity;
            if (i2 == 0) {
                i2 = 8388659;
            }
            GravityCompat.apply(i2, view.getMeasuredWidth(), view.getMeasuredHeight(), rect, rect2, i);
            int overlapOffset = getOverlapOffset(header);
            view.layout(rect2.left, rect2.top - overlapOffset, rect2.right, rect2.bottom - overlapOffset);
            // Taken before the overlap shift, so it ignores the overlap.
            this.childOffset = rect2.top - header.getBottom();
            return;
        }
        super.layoutChild(coordinatorLayout, view, i);
        this.childOffset = 0;
    }

    protected float getOverlapRatio(View view) {
        return 1.0f;
    }
}
