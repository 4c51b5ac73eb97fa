/*
 * Provides the accessibility view of a RecyclingListView. It reports the list's class name, its
 * scroll actions and its row and column counts, and it turns the scroll-forward (4096) and
 * scroll-backward (8192) actions into page-sized smooth scrolls. A nested delegate, created once
 * per instance, reaches the same list through its outer reference and forwards node info to the
 * layout manager. Most paths do nothing extra while the list has pending updates or has no layout
 * manager.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class NoConnectionError extends ViewAccessibilityDelegate {
    final RecyclingListView recyclerView;
    /**
     * An item-level delegate built in the constructor that keeps a back-reference to this object.
     */
    final ViewAccessibilityDelegate accessibilityDelegate;

    public NoConnectionError(RecyclingListView recyclerView) {
        this.recyclerView = recyclerView;
        this.accessibilityDelegate = new AccessibilityDelegateImpl(this);
    }

    public static final class AccessibilityDelegateImpl extends ViewAccessibilityDelegate {
        final NoConnectionError outer;

        public AccessibilityDelegateImpl(NoConnectionError outer) {
            this.outer = outer;
        }

        @Override
        public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(view, info);
            // Layout-manager node info is added only when the list has no pending updates and has
            // a layout manager; otherwise only the base info remains.
            if (!outer.recyclerView.hasPendingUpdates()) {
                if (outer.recyclerView.layoutManager != null) {
                    outer.recyclerView.layoutManager.onInitializeAccessibilityNodeInfo(view, info);
                }
            }
        }

        @Override
        public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
            if (super.performAccessibilityAction(view, i, bundle)) {
                return true;
            }
            if (!outer.recyclerView.hasPendingUpdates()) {
                if (outer.recyclerView.layoutManager != null) {
                    return false;
                }
            }
            return false;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        if (!this.recyclerView.hasPendingUpdates()) {
            if (this.recyclerView.layoutManager != null) {
                RecyclingListView.LayoutManager layoutManager = this.recyclerView.layoutManager;
                RecyclingListView listView = layoutManager.listView;
                if (listView == null) {
                    return false;
                }
                // 4096 scrolls forward, 8192 scrolls backward, each by one page minus padding
                int scrollY = 0;
                if (i == 4096) {
                    if (listView.canScrollVertically(1)) {
                        // For example, a height of 1000 with padding top 20 and bottom 30 gives
                        // scrollY = 950; the backward branch gives -950.
                        scrollY = (layoutManager.height - (layoutManager.listView != null ? layoutManager.listView.getPaddingTop() : 0)) - (layoutManager.listView != null ? layoutManager.listView.getPaddingBottom() : 0);
                    }
                } else if (i == 8192) {
                    if (layoutManager.listView.canScrollVertically(-1)) {
                        scrollY = -((layoutManager.height - (layoutManager.listView != null ? layoutManager.listView.getPaddingTop() : 0)) - (layoutManager.listView != null ? layoutManager.listView.getPaddingBottom() : 0));
                    }
                }
                // The horizontal delta is computed independently of the vertical one, so a list
                // that scrolls on both axes moves diagonally in one call.
                int scrollX = 0;
                if (i == 4096) {
                    if (layoutManager.listView.canScrollHorizontally(1)) {
                        scrollX = (layoutManager.width - (layoutManager.listView != null ? layoutManager.listView.getPaddingLeft() : 0)) - (layoutManager.listView != null ? layoutManager.listView.getPaddingRight() : 0);
                    }
                } else if (i == 8192) {
                    if (layoutManager.listView.canScrollHorizontally(-1)) {
                        scrollX = -((layoutManager.width - (layoutManager.listView != null ? layoutManager.listView.getPaddingLeft() : 0)) - (layoutManager.listView != null ? layoutManager.listView.getPaddingRight() : 0));
                    }
                }
                // Returns false when neither axis can move in the requested direction, such as at
                // the end of the list, or when the action is neither 4096 nor 8192.
                if (scrollX != 0 || scrollY != 0) {
                    layoutManager.listView.smoothScrollBy(scrollX, scrollY);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName(RecyclingListView.class.getName());
        if (!this.recyclerView.hasPendingUpdates()) {
            if (this.recyclerView.layoutManager != null) {
                RecyclingListView.LayoutManager layoutManager = this.recyclerView.layoutManager;
                RecyclingListView.Recycler recycler = layoutManager.listView.recycler;
                RecyclingListView.State state = layoutManager.listView.state;
                // Advertises exactly the actions that performAccessibilityAction can act on,
                // checked on either axis, and marks the node scrollable when at least one applies.
                if (layoutManager.listView.canScrollVertically(-1) || layoutManager.listView.canScrollHorizontally(-1)) {
                    info.addAction(8192);
                    info.setScrollable(true);
                }
                if (layoutManager.listView.canScrollVertically(1) || layoutManager.listView.canScrollHorizontally(1)) {
                    info.addAction(4096);
                    info.setScrollable(true);
                }
                // Row and column counts come from the layout manager, using the list's own
                // recycler and state.
                info.setCollectionInfo(NodeInfo.CollectionInfo.obtain(layoutManager.getRowCount(recycler, state), layoutManager.getColumnCount(recycler, state), false, 0));
            }
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(RecyclingListView.class.getName());
        // Only an event from a RecyclingListView is forwarded to its layout manager; events from
        // other views get just the class name.
        if (view instanceof RecyclingListView) {
            if (!this.recyclerView.hasPendingUpdates()) {
                RecyclingListView listView = (RecyclingListView) view;
                if (listView.layoutManager != null) {
                    listView.layoutManager.onInitializeAccessibilityEvent(accessibilityEvent);
                }
            }
        }
    }
}
