package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the panel views such as {@link InactivityTimeoutView}. */
public class BasePanelView extends FrameLayout {
    public BasePanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
