package app;

final class ReloadRunnable implements Runnable {
    private BrowserActivity owner;

    ReloadRunnable(BrowserActivity owner_) {
        owner = owner_;
    }

    @Override
    public final void run() {
        BrowserActivity.reload(owner);
    }
}
