/*
 * Lays out a snackbar's message text and action button and fades them in and out. Measuring first
 * caps the width at maxWidth. It then picks a horizontal row, or a vertical stack for a multi-line
 * message whose action is wider than maxInlineActionWidth. It adjusts the message's vertical
 * padding through updateLayout and measures again only if something changed. The child views are
 * looked up in onFinishInflate, so they must be present in the inflated layout before the first
 * measure.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;

public class SnackbarContentLayout extends LinearLayout implements ContentAnimator
{
    private Button actionView;
    private int maxInlineActionWidth;
    private int maxWidth;
    private TextView messageView;

    public SnackbarContentLayout(Context context) {
        this(context, null);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
        // A missing attribute gives -1, and any value of 0 or less turns that limit off, since
        // both limits are used only when positive.
        this.maxWidth = attributes.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
        this.maxInlineActionWidth = attributes.getDimensionPixelSize(R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
        attributes.recycle();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        this.messageView = (TextView) findViewById(R.id.snackbar_text);
        this.actionView = (Button) findViewById(R.id.snackbar_action);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.maxWidth > 0)
        {
            int i = getMeasuredWidth();
            int j = this.maxWidth;
            // The width spec is replaced, not only re-measured, so the final re-measure below
            // keeps the cap.
            if (i > j) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(j, View.MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        int multiLinePadding = getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical_2lines);
        int singleLinePadding = getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical);
        // Read after super.onMeasure, so the line count reflects the width just measured.
        boolean isMultiLine = this.messageView.getLayout().getLineCount() > 1;
        int messagePadding;
        if (isMultiLine) {
            messagePadding = multiLinePadding;
        }
        else {
            messagePadding = singleLinePadding;
        }
        boolean remeasure = false;
        // A wide action on a multi-line message moves below the text.
        if ((isMultiLine && this.maxInlineActionWidth > 0) && this.actionView.getMeasuredWidth() > this.maxInlineActionWidth)
        {
            if (updateLayout(1, multiLinePadding, multiLinePadding - singleLinePadding)) {
                remeasure = true;
            }
        } else {
            // Horizontal orientation, with equal top and bottom padding chosen by line count.
            if (updateLayout(0, messagePadding, messagePadding)) {
                remeasure = true;
            }
        }
        if (remeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Returns true when the orientation or either vertical padding of the message had to change.
     * Start and end, or left and right, padding is kept, and relative padding is used when the
     * view reports it as such.
     */
    private boolean updateLayout(int orientation, int messagePadTop, int messagePadBottom) {
        boolean orientationChanged;
        int i = getOrientation();
        boolean changed = true;
        if (orientation != i) {
            setOrientation(orientation);
            orientationChanged = true;
        } else {
            orientationChanged = false;
        }
        if ((this.messageView.getPaddingTop() != messagePadTop) || (this.messageView.getPaddingBottom() != messagePadBottom))
        {
            TextView textView = this.messageView;
            if (MasterClearSystemReceiver.isPaddingRelative(textView)) {
                MasterClearSystemReceiver.setPaddingRelative(textView, MasterClearSystemReceiver.getPaddingStart(textView), messagePadTop, MasterClearSystemReceiver.getPaddingEnd(textView), messagePadBottom);
            } else {
                textView.setPadding(textView.getPaddingLeft(), messagePadTop, textView.getPaddingRight(), messagePadBottom);
            }
        } else {
            // Padding already matches, so the result depends only on the orientation.
            changed = orientationChanged;
        }
        return changed;
    }

    public final void animateIn() {
        // Both views start fully transparent and reach opaque over 180 ms after a 70 ms delay.
        messageView.setAlpha(0.0F);
        ViewPropertyAnimator viewPropertyAnimator1 = messageView.animate();
        viewPropertyAnimator1.alpha(1.0F);
        viewPropertyAnimator1.setDuration(180); viewPropertyAnimator1.setStartDelay(70);
        viewPropertyAnimator1.start();
        // Visibility 0 is View.VISIBLE, so a hidden action is not animated.
        if (actionView.getVisibility() == 0) {
            actionView.setAlpha(0.0F);
            ViewPropertyAnimator viewPropertyAnimator2 = actionView.animate();
            viewPropertyAnimator2.alpha(1.0F);
            viewPropertyAnimator2.setDuration(180); viewPropertyAnimator2.setStartDelay(70);
            viewPropertyAnimator2.start();
        }
    }

    public final void animateOut() {
        // The exit fade runs from opaque to transparent over 180 ms with no delay.
        messageView.setAlpha(1.0F);
        ViewPropertyAnimator viewPropertyAnimator1 = messageView.animate();
        viewPropertyAnimator1.alpha(0.0F);
        viewPropertyAnimator1.setDuration(180); viewPropertyAnimator1.setStartDelay(0);
        viewPropertyAnimator1.start();
        if (actionView.getVisibility() == 0) {
            actionView.setAlpha(1.0F);
            ViewPropertyAnimator viewPropertyAnimator2 = actionView.animate();
            viewPropertyAnimator2.alpha(0.0F);
            viewPropertyAnimator2.setDuration(180); viewPropertyAnimator2.setStartDelay(0);
            viewPropertyAnimator2.start();
        }
    }
}
