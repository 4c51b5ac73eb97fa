/*
 * BasePanelView subclass that adds no behavior; the one-argument constructor passes a null
 * attribute set.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public final class InactivityTimeoutView extends BasePanelView {
    public InactivityTimeoutView(Context context) {
        this(context, null);
    }

    public InactivityTimeoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
