/*
 * BaseItemView subclass that adds no behavior; the one-argument constructor passes a null
 * attribute set.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public final class VibrationView extends BaseItemView {
    public VibrationView(Context context) {
        this(context, null);
    }

    public VibrationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
