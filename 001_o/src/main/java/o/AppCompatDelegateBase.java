package o;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * A window's action bar (appcompat's action bar): its title, its options menu panel and the keys
 * that open the menu, as the implementations for a toolbar or a window decor provide them.
 */
public abstract class AppCompatDelegateBase {
    /** Told when the action bar's menu is shown or hidden. */
    public interface Listener {
        void onMenuVisibilityChanged(boolean visible);
    }

    public abstract Context getContext();

    /** The bar keeps no configuration-dependent state of its own; implementations re-read theirs. */
    public void onConfigurationChanged(Configuration configuration) {
    }

    public abstract void setTitle(CharSequence title);

    /** The bar's display options. */
    public abstract int getWindowFeatures();

    /** Opens the options menu; true when it was opened. */
    public abstract boolean togglePanel();

    /** Closes the options menu; true when it was closed. */
    public abstract boolean hasMenu();

    /** Rebuilds the options menu; true when a rebuild was scheduled. */
    public abstract boolean invalidatePanel();

    /** Collapses an expanded action view; true when one was collapsed. */
    public abstract boolean closePanelIfOpen();

    /** The menu key; true when consumed. */
    public abstract boolean onKeyUp(KeyEvent event);

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    /** Called when the window goes away, to drop pending work. */
    abstract void removeUpdate();

    /** Tells the bar's listeners that its menu became visible or hidden. */
    public abstract void setMenuEnabled(boolean enabled);

    public abstract void onActionModeChanged(boolean enabled);

    public abstract void onWindowStateChanged(boolean enabled);
}
