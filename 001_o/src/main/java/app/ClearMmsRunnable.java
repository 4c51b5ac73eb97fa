/*
 * When run, starts a ListDownloader for the owner's raw URL, handing it the callback that receives
 * the list.
 */
package app;

final class ClearMmsRunnable implements Runnable {
    private ListCallback callback;
    private BrowserActivity owner;

    ClearMmsRunnable(BrowserActivity owner_, ListCallback callback_) {
        owner = owner_;
        callback = callback_;
    }

    @Override
    public final void run() {
        new ListDownloader(owner.rawUrl, callback);
    }
}
