/*
 * List view that keeps a tagged child pinned at the top once it would scroll above the top
 * system-window inset. onLayout finds the views tagged "sticky" and, optionally,
 * "stickyContainer". draw then redraws the chosen view over the list and records where it drew it
 * in stickyBounds, and dispatchTouchEvent routes touches inside those bounds to the pinned view.
 * onApplyWindowInsets supplies the top inset as the pin position and consumes it, and an optional
 * header layout from the styled attributes is added as the list header.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ListView;

public class EnterpriseDeviceManager extends ListView {
    /**
     * Top system-window inset in pixels; it stays 0 unless the view fits system windows.
     */
    private int headerInset;
    private View sticky;
    private View stickyContainer;
    /**
     * Area of the pinned copy from the last draw, empty when nothing is pinned; draw writes it and
     * dispatchTouchEvent reads it.
     */
    private RectF stickyBounds;

    public EnterpriseDeviceManager(Context context) {
        super(context);
        this.headerInset = 0;
        this.stickyBounds = new RectF();
        init(null, 16842868);
    }

    public EnterpriseDeviceManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.headerInset = 0;
        this.stickyBounds = new RectF();
        init(attrs, 16842868);
    }

    public EnterpriseDeviceManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.headerInset = 0;
        this.stickyBounds = new RectF();
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.android.setupwizardlib.R.styleable.SuwStickyHeaderListView, defStyle, 0);
        int headerResId = a.getResourceId(com.android.setupwizardlib.R.styleable.SuwStickyHeaderListView_suwHeader, 0);
        // A resource id of 0 means the attribute is unset, so no header is added.
        if (headerResId != 0) {
            addHeaderView(LayoutInflater.from(getContext()).inflate(headerResId, this, false));
        }
        a.recycle();
    }

    @Override // android.widget.AbsListView, android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The lookup repeats on every layout until a "sticky" view is found, and is then cached.
        if (this.sticky == null) {
            this.sticky = findViewWithTag("sticky");
            this.stickyContainer = findViewWithTag("stickyContainer");
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.stickyBounds.contains(ev.getX(), ev.getY())) {
            // Shifts the event into the pinned view's own coordinates, because that view is drawn
            // at the origin of stickyBounds rather than at its real position.
            ev.offsetLocation(-this.stickyBounds.left, -this.stickyBounds.top);
            View target = this.stickyContainer != null ? this.stickyContainer : this.sticky;
            return target.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override // android.widget.AbsListView, android.view.View
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.sticky != null) {
            int save = canvas.save();
            View v = this.stickyContainer != null ? this.stickyContainer : this.sticky;
            // With a container, offset is the sticky view's top inside it, so the test checks the
            // sticky view itself. E.g. container top 40, sticky top 30, inset 80: 40+30=70 < 80,
            // so the container is drawn at 80-30=50, which puts the sticky view at 80.
            int offset = this.stickyContainer != null ? this.sticky.getTop() : 0;
            // Once the sticky view scrolls above the inset, draw it pinned at the top
            if (v.getTop() + offset < this.headerInset || !v.isShown()) {
                this.stickyBounds.set(0.0f, (-offset) + this.headerInset, v.getWidth(), v.getHeight() - offset + this.headerInset);
                canvas.translate(0.0f, this.stickyBounds.top);
                canvas.clipRect(0, 0, v.getWidth(), v.getHeight());
                v.draw(canvas);
            } else {
                // Clearing the bounds stops touch rerouting while the view sits in its normal
                // place.
                this.stickyBounds.setEmpty();
            }
            canvas.restoreToCount(save);
        }
    }

    @Override // android.view.View
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Without fitsSystemWindows the insets pass through untouched and headerInset keeps its
        // previous value.
        if (!getFitsSystemWindows()) {
            return insets;
        }
        this.headerInset = insets.getSystemWindowInsetTop();
        // Consumes only the top inset; the left, right and bottom insets are passed on unchanged.
        return insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
