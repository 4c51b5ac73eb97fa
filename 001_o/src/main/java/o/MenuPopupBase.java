/*
 * Abstract base for popup menus that handles item clicks and provides static sizing helpers. A
 * click is resolved to the MenuListAdapter behind the list, unwrapping a header adapter if one is
 * present. The clicked item is then forwarded to that adapter's write object, along with this
 * popup and a flag that read() chooses. Both MenuItem callbacks return false, and initialize does
 * nothing. Concrete subclasses supply anchor, alignment, offset, icon visibility and dismiss
 * handling.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements PopupMenuTypes.Showable, MenuHandler, AdapterView.OnItemClickListener {
    Rect anchorBounds;

    public abstract void addMenu(ItemMenu menu);

    public abstract void setAnchor(View view);

    public abstract void setIconsVisible(boolean z);

    public abstract void setAlignment(int i);

    MenuPopupBase() {
    }

    @Override
    public final boolean write(MenuItem childMenu) {
        return false;
    }

    @Override
    public final boolean select(MenuItem childMenu) {
        return false;
    }

    /**
     * Subclasses may override this; true makes onItemClick pass 0 to performItemAction, and false
     * makes it pass 4.
     */
    protected boolean read() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        MenuListAdapter menuAdapter;
        ListAdapter adapter = (ListAdapter) adapterView.getAdapter();
        // Lists with header or footer rows wrap their adapter, so it is unwrapped first; any
        // adapter that is not a MenuListAdapter underneath fails the cast.
        if (adapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            menuAdapter = (MenuListAdapter) adapter;
        }
        // The item is taken from the outer adapter, so position i counts header rows too.
        menuAdapter.write.performItemAction((MenuItem) adapter.getItem(i), this, read() ? 0 : 4);
    }

    /**
     * Returns true at the first item that is both visible and has an icon; an empty menu yields
     * false.
     */
    protected static boolean hasVisibleIcon(ItemMenu menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    // Widest unconstrained item width, capped at maxWidth; views are reused per view type.
    protected static int measureContentWidth(ListAdapter listAdapter, ViewGroup viewGroup, Context context, int maxWidth) {
        // Mode 0 is UNSPECIFIED, so each item reports its natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        View itemView = null;
        int widest = 0;
        int lastViewType = 0;
        for (int i = 0; i < count; i++) {
            int itemViewType = listAdapter.getItemViewType(i);
            // A recycled view is reused only among items of the same type; a type change drops it
            // so getView never receives a view of another type.
            if (itemViewType != lastViewType) {
                itemView = null;
                lastViewType = itemViewType;
            }
            // The fallback parent is created once, on the first item, and only when the caller
            // passed none.
            if (viewGroup == null) {
                viewGroup = new FrameLayout(context);
            }
            itemView = listAdapter.getView(i, itemView, viewGroup);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = itemView.getMeasuredWidth();
            // Early exit: with maxWidth 300 and widths 120 then 320, it returns 300 without
            // measuring further items.
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth > widest) {
                widest = measuredWidth;
            }
        }
        // An empty adapter returns 0.
        return widest;
    }

    public abstract void read(boolean z);

    @Override
    public final void initialize(Context context, ItemMenu menu) {
    }

    public abstract void setOffset(int i);

    public abstract void write(int i);

    public abstract void write(PopupWindow.OnDismissListener onDismissListener);
}
