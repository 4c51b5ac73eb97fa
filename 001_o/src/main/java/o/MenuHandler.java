package o;

import android.content.Context;
import android.view.MenuItem;

/**
 * Shows a menu in some form, such as a popup list (appcompat's menu presenter): it is given the
 * menu to show and asked to expand or collapse an item's action view.
 */
public interface MenuHandler {
    void initialize(Context context, ItemMenu menu);

    /** Expands the item's action view; true when this presenter did. */
    boolean write(MenuItem item);

    /** Collapses the item's action view; true when this presenter did. */
    boolean select(MenuItem item);

    /** Told when the presenter opens a sub-menu or closes its menu. */
    interface Callback {
        /** True when the callback handled the sub-menu. */
        boolean onOpenSubMenu(ItemMenu menu);

        void onCloseMenu(ItemMenu menu, boolean allMenusAreClosing);
    }
}
