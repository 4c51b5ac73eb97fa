/*
 * Runnable that, while holding the screen's lock, tells the screen's complete listener about a
 * cancel, and does nothing when no listener is set.
 */
package o;

final class setAccessibilitySettingsItems implements Runnable {
    private final removeWidgetFromHomeScreen screen;

    setAccessibilitySettingsItems(removeWidgetFromHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        synchronized (this.screen.lock) {
            if (this.screen.completeListener != null) {
                this.screen.completeListener.onCancel();
            }
        }
    }
}
