package o;

import android.graphics.Rect;
import android.view.View;

/**
 * Lays the list's children out in one column (the recycling list's vertical linear layout): each
 * child as wide as the list inside its padding and its decorations' offsets, the next one below it.
 */
public class LinearLayoutManager extends RecyclerHost.LayoutController {
    @Override
    public void layoutChildren(RecyclerHost host, int width, int height) {
        int left = host.getPaddingLeft();
        int right = width - host.getPaddingRight();
        int top = host.getPaddingTop();
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            Rect insets = host.getDecorationInsets(child);
            int childWidth = Math.max(0, right - left - insets.left - insets.right);
            child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int childTop = top + insets.top;
            child.layout(left + insets.left, childTop, left + insets.left + childWidth, childTop + child.getMeasuredHeight());
            top = childTop + child.getMeasuredHeight() + insets.bottom;
        }
    }
}
