package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the item views such as {@link VibrationView}. */
public class BaseItemView extends FrameLayout {
    public BaseItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
