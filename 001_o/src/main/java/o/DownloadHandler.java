package o;

import android.webkit.DownloadListener;

final class DownloadHandler implements DownloadListener {
    private EnrollActivity activity;

    DownloadHandler(EnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype,
                                      long contentLength) {
        EnrollActivity.webViewOf(activity);
    }
}
