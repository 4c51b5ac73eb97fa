package o;

import android.content.Context;
import android.view.Menu;
import android.view.ViewGroup;

/**
 * The view that carries a window's title and options menu, such as a toolbar (appcompat's decor
 * toolbar), as the action bar drives it.
 */
public interface WindowHost {
    Context getContext();

    /** The bar's own view group. */
    ViewGroup getDecorView();

    Menu getMenu();

    void setWindowTitle(CharSequence title);

    int getWindowFeatures();

    /** Shows the overflow menu; true when shown. */
    boolean togglePanel();

    /** Hides the overflow menu; true when hidden. */
    boolean hasMenu();

    /** Whether an action view is expanded. */
    boolean isPanelOpen();

    /** Collapses the expanded action view. */
    void closePanel();

    void setPanelCallbacks(MenuHandler.Callback presenterCallback, ItemMenu.ItemCallback menuCallback);

    /** Dismisses the open popup menus. */
    void clearMenuState();

    boolean isMenuOpen();
}
