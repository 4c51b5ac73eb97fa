/*
 * Download listener attached to the enrollment login WebView. When the login page starts a
 * download, it takes no action beyond reading the tag constant and the activity's WebView.
 */
package o;

import android.webkit.DownloadListener;
import android.webkit.WebView;

final class DownloadListenerImpl implements DownloadListener
{
    private EnrollActivity activity;
    
    DownloadListenerImpl(final EnrollActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onDownloadStart(final String s, final String s2, final String s3, final String s4, final long n) {
        final String s5 = EnrollActivity.TAG;
        final String s6 = EnrollActivity.TAG;
        final String tag = EnrollActivity.TAG;
        final String s7 = EnrollActivity.TAG;
        final String s8 = EnrollActivity.TAG;
        final String s9 = EnrollActivity.TAG;
        final WebView webView = this.activity.webView;
    }
}
