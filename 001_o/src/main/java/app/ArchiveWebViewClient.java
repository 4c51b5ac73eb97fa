/*
 * Saves each page the owner's web view finishes loading as a web archive, then reloads. The save
 * is asynchronous, so a size check and the reload run later in the save callback, after this
 * method has returned. The callback and the pending-URL check both read and change state held on
 * the owner activity. The other callbacks only pass through to WebViewClient, and links are never
 * intercepted.
 */
package app;

import android.graphics.Bitmap;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

final class ArchiveWebViewClient extends WebViewClient {
    /**
     * Activity whose paths, flags and web view this client reads, and whose pendingUrl it clears.
     */
    final WebViewActivity owner;

    ArchiveWebViewClient(WebViewActivity owner_) {
        owner = owner_;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        String tag = WebViewActivity.TAG;
        WebViewActivity.logTrace();
        String pathTag = WebViewActivity.TAG;
        WebViewActivity.logTrace();
        // Built from the finished URL before the pending check, so the directory follows that URL
        // even when the file is named after the main address.
        final String archiveDir = WebViewActivity.buildArchivePath(owner, url, owner.useSdCard);
        boolean isPdfDownload = false;
        // A null pendingUrl skips the match. The value is cleared on the first match, so a later
        // finish of the same URL is named after itself.
        if (owner.pendingUrl != null && url.equalsIgnoreCase(owner.pendingUrl)) {
            owner.pendingUrl = null;
            String firstTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            String secondTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            String thirdTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            String fourthTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            String fifthTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            String sixthTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            String seventhTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            isPdfDownload = true;
        }

        // A page loaded for the pending URL is saved under the name of the start URL
        String filePath;
        if (isPdfDownload) {
            filePath = WebViewActivity.toFileName(WebViewActivity.normalizeUrl(owner.mainAddress));
        } else {
            filePath = WebViewActivity.toFileName(url);
        }
        String nameTag = WebViewActivity.TAG;
        WebViewActivity.logTrace();
        final File dir = new File(archiveDir);
        // mkdirs also creates missing parent folders. A failure is only logged, and the save below
        // is still attempted.
        if (!dir.exists()) {
            String dirTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
            if (dir.mkdirs()) {
                String createdTag = WebViewActivity.TAG;
                WebViewActivity.logTrace();
            } else {
                String failedTag = WebViewActivity.TAG;
                WebViewActivity.logTrace();
            }
        } else {
            String existsTag = WebViewActivity.TAG;
            WebViewActivity.logTrace();
        }

        // With autoname false, the first argument is used as the full file name rather than as a
        // folder.
        WebViewActivity.getArchiveView(owner).saveWebArchive(archiveDir + filePath, false, new ValueCallback() {
            @Override
            public final void onReceiveValue(Object value) {
                // The callback receives the saved file name, or null when saving failed; both
                // cases go on to the size check.
                String result = (String) value;
                if (result == null) {
                    String nullTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                } else {
                    String savedTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                }
                // File.length() returns 0 for a missing file, so a failed save never leads to a
                // deletion.
                File out = new File(archiveDir + filePath);
                String fullPath = archiveDir + filePath;
                String checkTag = WebViewActivity.TAG;
                WebViewActivity.logTrace();
                String compareTag = WebViewActivity.TAG;
                WebViewActivity.logTrace();
                // Archives over the size limit (in megabytes) are deleted unless it is the last saved path
                if (fullPath.equalsIgnoreCase(owner.lastDownloadPath)) {
                    String firstTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                    String secondTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                    String thirdTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                    String fourthTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                    String fifthTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                    String sixthTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                    String seventhTag = WebViewActivity.TAG;
                    WebViewActivity.logTrace();
                } else if (WebViewActivity.maxResourceSize > 0 && out.length() > WebViewActivity.maxResourceSize * 1048576) {
                    if (out.delete()) {
                        String deletedTag = WebViewActivity.TAG;
                        WebViewActivity.logTrace();
                    } else {
                        String keptTag = WebViewActivity.TAG;
                        WebViewActivity.logTrace();
                    }
                }
                // Runs after every save attempt, including failed saves and deletions.
                WebViewActivity.reload(owner);
            }
        });

        super.onPageFinished(view, url);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // False lets the web view load every link itself.
        return false;
    }
}
