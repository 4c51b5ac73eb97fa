package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A coordinator-layout behavior that lays its child out and then keeps it moved by a vertical
 * offset from where layout put it (Material's ViewOffsetBehavior).
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** The child's top as layout placed it, before the offset. */
    private int layoutTop;
    private int topAndBottomOffset;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V child, int layoutDirection) {
        layoutChild(coordinatorLayout, child, layoutDirection);
        this.layoutTop = child.getTop();
        applyOffset(child);
        return true;
    }

    /** Lays the child out the coordinator's default way; subclasses place it themselves. */
    protected void layoutChild(CoordinatorLayout coordinatorLayout, V child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    /** Moves the child so its top sits offset pixels below its laid-out top; true when it moved. */
    public boolean setTopAndBottomOffset(V child, int offset) {
        if (this.topAndBottomOffset == offset) {
            return false;
        }
        this.topAndBottomOffset = offset;
        applyOffset(child);
        return true;
    }

    public int getTopAndBottomOffset() {
        return this.topAndBottomOffset;
    }

    private void applyOffset(V child) {
        ViewCompat.offsetTopAndBottom(child, this.topAndBottomOffset - (child.getTop() - this.layoutTop));
    }
}
