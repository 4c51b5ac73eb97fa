package o;

import android.view.Menu;
import android.view.MenuItem;

/**
 * A menu as its popups and menu views use it (appcompat's menu builder): besides the platform
 * menu's items, it performs an item's action for the presenter that showed the item.
 */
public interface ItemMenu extends Menu {
    /**
     * Runs the item's action (its click listener, intent or sub-menu) on behalf of presenter;
     * flags are the platform's menu flags (such as {@link Menu#FLAG_PERFORM_NO_CLOSE}). True when
     * the item was handled.
     */
    boolean performItemAction(MenuItem item, MenuHandler presenter, int flags);

    /** Told of the menu's item selections and of changes of how it is shown. */
    interface ItemCallback {
        boolean onMenuItemSelected(ItemMenu menu, MenuItem item);

        void onMenuModeChange(ItemMenu menu);
    }
}
