/*
 * A LinearLayout that passes each system-window inset rectangle to an optional listener and then
 * applies the normal LinearLayout handling.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InsetsLinearLayout extends LinearLayout implements FitWindowsViewGroup {
    private OnFitSystemWindowsListener listener;

    public InsetsLinearLayout(Context context) {
        super(context);
    }

    public InsetsLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener newListener) {
        this.listener = newListener;
    }

    @Override
    protected boolean fitSystemWindows(Rect rect) {
        // Reads the field only once, so a listener replaced during this call is not picked up
        // halfway; with no listener set, the callback is skipped.
        OnFitSystemWindowsListener current = this.listener;
        if (current != null) {
            current.onFitSystemWindows(rect);
        }
        // The listener only observes the insets; the superclass still applies them and decides the
        // return value.
        return super.fitSystemWindows(rect);
    }
}
