/*
 * Handles WebView download events for the enrollment activity; each download start only calls the
 * activity's static web view accessor, discards its result, and ignores every download argument.
 */
package o;

import android.webkit.DownloadListener;

final class DownloadHandler implements DownloadListener {
    private ZeroTouchEnrollActivity activity;

    DownloadHandler(ZeroTouchEnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype,
                                      long contentLength) {
        ZeroTouchEnrollActivity.webViewOf(activity);
    }
}
