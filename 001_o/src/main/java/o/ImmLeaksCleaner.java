/*
 * Adapts the delegate base to a WindowHost, passing title, feature, panel and menu calls to the
 * host. It sends panel events back to the optional Window.Callback. Panel refreshes are a runnable
 * posted to the host's decor view. The first key shortcut installs the two nested callback objects
 * on the host, then lets the host's menu handle the shortcut. The nested callbacks turn menu
 * opening, closing and mode changes into onMenuOpened, onPanelClosed and onPreparePanel calls,
 * each skipped while windowCallback is null.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

final class ImmLeaksCleaner extends AppCompatDelegateBase {
    private ArrayList<Listener> listeners = new ArrayList<>();
    private boolean menuEnabled;
    // Set once the panel and item callbacks have been handed to the host.
    private boolean keyboardSetup;
    /**
     * Every host-facing method dereferences this, so it must be assigned before the delegate is
     * used.
     */
    WindowHost windowHost;
    /**
     * May be null; the nested callbacks check it before each call.
     */
    Window.Callback windowCallback;
    /**
     * Posted by invalidatePanel and cancelled by removeUpdate on the host's decor view.
     */
    private Runnable updateRunnable;

    @Override
    public final Context getContext() {
        return this.windowHost.getContext();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.windowHost.setWindowTitle(title);
    }

    @Override
    public final int getWindowFeatures() {
        return this.windowHost.getWindowFeatures();
    }

    @Override
    public final boolean togglePanel() {
        return this.windowHost.togglePanel();
    }

    @Override
    public final boolean hasMenu() {
        return this.windowHost.hasMenu();
    }

    @Override
    public final boolean invalidatePanel() {
        // Removing before posting keeps at most one pending run, so repeated invalidations within
        // a frame collapse into a single update on the next animation frame.
        this.windowHost.getDecorView().removeCallbacks(this.updateRunnable);
        ViewCompat.postOnAnimation(this.windowHost.getDecorView(), this.updateRunnable);
        return true;
    }

    @Override
    public final boolean closePanelIfOpen() {
        if (this.windowHost.isPanelOpen()) {
            this.windowHost.closePanel();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        // Only ACTION_UP (1) toggles, but the event is reported as consumed whatever its action,
        // so a key down is swallowed too.
        if (event.getAction() == 1) {
            this.windowHost.togglePanel();
        }

        return true;
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // Callbacks are installed lazily and only once; later shortcuts reuse them.
        if (!this.keyboardSetup) {
            this.windowHost.setPanelCallbacks(new PanelCallbackImpl(), new ItemCallbackImpl());
            this.keyboardSetup = true;
        }

        Menu menu = this.windowHost.getMenu();
        if (menu != null) {
            KeyCharacterMap keyMap;
            int deviceId;
            if (event != null) {
                deviceId = event.getDeviceId();
            } else {
                // -1 is KeyCharacterMap.VIRTUAL_KEYBOARD, used when no event supplies a device.
                deviceId = -1;
            }

            keyMap = KeyCharacterMap.load(deviceId);
            // Keyboard type 1 is a numeric keypad, which is not a QWERTY layout.
            boolean qwerty;
            if (keyMap.getKeyboardType() != 1) {
                qwerty = true;
            } else {
                qwerty = false;
            }

            menu.setQwertyMode(qwerty);
            // The flags are 0, so a match runs the item through the menu's normal path.
            return menu.performShortcut(keyCode, event, 0);
        } else {
            return false;
        }
    }

    @Override
    final void removeUpdate() {
        this.windowHost.getDecorView().removeCallbacks(this.updateRunnable);
    }

    @Override
    public final void setMenuEnabled(boolean enabled) {
        if (enabled != this.menuEnabled) {
            this.menuEnabled = enabled;
            int size = this.listeners.size();

            for (int i = 0; i < size; ++i) {
                this.listeners.get(i);
            }

        }
    }

    @Override
    public final void onActionModeChanged(boolean enabled) {
    }

    @Override
    public final void onWindowStateChanged(boolean enabled) {
    }

    final class PanelCallbackImpl implements MenuHandler.Callback {
        // Guards against re-entrant close notifications.
        private boolean closing;

        @Override
        public final boolean onOpenSubMenu(ItemMenu menu) {
            if (ImmLeaksCleaner.this.windowCallback != null) {
                // 108 is Window.FEATURE_SUPPORT_ACTION_BAR.
                ImmLeaksCleaner.this.windowCallback.onMenuOpened(108, menu);
                // Reports the submenu as handled only when a callback exists to receive it.
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final void onCloseMenu(ItemMenu menu, boolean allMenusAreClosing) {
            if (this.closing) {
                return;
            }
            // Set before clearMenuState and onPanelClosed so that a close they trigger returns
            // early instead of notifying twice.
            this.closing = true;
            ImmLeaksCleaner.this.windowHost.clearMenuState();
            if (ImmLeaksCleaner.this.windowCallback != null) {
                ImmLeaksCleaner.this.windowCallback.onPanelClosed(108, menu);
            }

            this.closing = false;
        }
    }

    final class ItemCallbackImpl implements ItemMenu.ItemCallback {
        @Override
        public final boolean onMenuItemSelected(final ItemMenu menu, MenuItem item) {
            // Item selections are never consumed here.
            return false;
        }

        @Override
        public final void onMenuModeChange(final ItemMenu menu) {
            if (ImmLeaksCleaner.this.windowCallback != null) {
                // An open menu is reported closed; otherwise it is opened only if onPreparePanel
                // for feature 0 (the options panel) returns true.
                if (ImmLeaksCleaner.this.windowHost.isMenuOpen()) {
                    ImmLeaksCleaner.this.windowCallback.onPanelClosed(108, menu);
                } else if (ImmLeaksCleaner.this.windowCallback.onPreparePanel(0, null, menu)) {
                    ImmLeaksCleaner.this.windowCallback.onMenuOpened(108, menu);
                }

            }
        }
    }
}
