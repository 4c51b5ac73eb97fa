/*
 * Runnable that calls WebViewActivity.reload for the owner.
 */
package app;

final class ReloadRunnable implements Runnable {
    private WebViewActivity owner;

    ReloadRunnable(WebViewActivity owner_) {
        owner = owner_;
    }

    @Override
    public final void run() {
        WebViewActivity.reload(owner);
    }
}
