package app;

final class WifiWaitRunnable implements Runnable {
    private BrowserActivity owner;

    WifiWaitRunnable(BrowserActivity owner_) {
        owner = owner_;
    }

    @Override
    public final void run() {
        // Check again every five seconds until the state check passes
        if (!NetworkState.isConnected(AppContextHolder.getContext())) {
            owner.handler.postDelayed(this, 5000);
            return;
        }
        BrowserActivity.onLoaded(owner);
        BrowserActivity.finishLoad(owner);
    }
}
