package app;

/** Another name the web kiosk's helpers use for {@link WebViewActivity}: its tag, trace and web view. */
final class BrowserActivity {
    static final String TAG = WebViewActivity.TAG;

    private BrowserActivity() {
    }

    static void logTrace() {
        WebViewActivity.logTrace();
    }

    static KioskWebView getWebView(WebViewActivity owner) {
        return owner.webView;
    }

    /** Told when a page load starts and when it completes. */
    interface Listener {
        void onStart();

        void onComplete();
    }
}
