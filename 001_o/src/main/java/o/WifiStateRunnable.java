/*
 * A Runnable that, when run, calls onStateChanged on the callback held by its WifiStateHandler
 * owner.
 */
package o;

final class WifiStateRunnable implements Runnable {
    private final WifiStateHandler owner;

    WifiStateRunnable(WifiStateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onStateChanged();
    }
}
