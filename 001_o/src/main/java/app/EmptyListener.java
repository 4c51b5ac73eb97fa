/*
 * Listener whose start and completion callbacks only log a trace and change no state.
 */
package app;

final class EmptyListener implements BrowserActivity.Listener {
    @Override
    public final void onStart() {
        String tag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
    }

    @Override
    public final void onComplete() {
        String tag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
    }
}
