/*
 * Registers and unregisters plain Listener callbacks for touch-exploration state changes on an
 * AccessibilityManager, wrapping each listener in a ListenerWrapper. Both methods return false
 * without touching the manager below API 19 or when the listener is null.
 */
package o;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationUtils {
    public static boolean addListener(AccessibilityManager accessibilityManager, Listener listener) {
        if (Build.VERSION.SDK_INT < 19 || listener == null) {
            return false;
        } else {
           return accessibilityManager.addTouchExplorationStateChangeListener(new ListenerWrapper(listener));
        }
    }

    public static boolean removeListener(AccessibilityManager accessibilityManager, Listener listener) {
        if (Build.VERSION.SDK_INT < 19 || listener == null) {
            return false;
        } else {
            // A fresh wrapper is built here, so removal relies on ListenerWrapper equality to
            // match the wrapper that addListener registered.
            return accessibilityManager.removeTouchExplorationStateChangeListener(new ListenerWrapper(listener));
        }
    }



    public interface Listener {
        void onStateChanged(boolean z);
    }

    static final class ListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
        final Listener listener;

        /**
         * Hash and equality follow the wrapped listener, so two wrappers around the same listener
         * count as one registration.
         */
        public final int hashCode() {
            return this.listener.hashCode();
        }

        ListenerWrapper(Listener listener) {
            this.listener = listener;
        }

        public final boolean equals(Object obj) {
            return (this == obj) || (obj instanceof ListenerWrapper) && this.listener.equals(((ListenerWrapper) obj).listener);
        }

        public final void onTouchExplorationStateChanged(boolean z) {
            this.listener.onStateChanged(z);
        }
    }
}
