package app;

import android.graphics.Bitmap;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

final class ArchiveWebViewClient extends WebViewClient {
    final BrowserActivity owner;

    ArchiveWebViewClient(BrowserActivity owner_) {
        owner = owner_;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        String tag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
        String pathTag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
        final String archiveDir = BrowserActivity.buildArchivePath(owner, url, owner.settings);
        boolean isPdfDownload = false;
        if (owner.pendingUrl != null && url.equalsIgnoreCase(owner.pendingUrl)) {
            owner.pendingUrl = null;
            String firstTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            String secondTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            String thirdTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            String fourthTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            String fifthTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            String sixthTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            String seventhTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            isPdfDownload = true;
        }

        // A page loaded for the pending URL is saved under the name of the start URL
        String filePath;
        if (isPdfDownload) {
            filePath = BrowserActivity.toFileName(BrowserActivity.normalizeUrl(owner.rawUrl));
        } else {
            filePath = BrowserActivity.toFileName(url);
        }
        String nameTag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
        final File dir = new File(archiveDir);
        if (!dir.exists()) {
            String dirTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
            if (dir.mkdirs()) {
                String createdTag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
            } else {
                String failedTag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
            }
        } else {
            String existsTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
        }

        BrowserActivity.getArchiveView(owner).saveWebArchive(archiveDir + filePath, false, new ValueCallback() {
            @Override
            public final void onReceiveValue(Object value) {
                String result = (String) value;
                if (result == null) {
                    String nullTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                } else {
                    String savedTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                }
                File out = new File(archiveDir + filePath);
                String fullPath = archiveDir + filePath;
                String checkTag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
                String compareTag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
                // Archives over the size limit (in megabytes) are deleted unless it is the last saved path
                if (fullPath.equalsIgnoreCase(owner.lastSavedPath)) {
                    String firstTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    String secondTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    String thirdTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    String fourthTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    String fifthTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    String sixthTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    String seventhTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                } else if (BrowserActivity.MAX_SIZE_MB > 0 && out.length() > BrowserActivity.MAX_SIZE_MB * 1048576) {
                    if (out.delete()) {
                        String deletedTag = BrowserActivity.TAG;
                        BrowserActivity.logTrace();
                    } else {
                        String keptTag = BrowserActivity.TAG;
                        BrowserActivity.logTrace();
                    }
                }
                BrowserActivity.reload(owner);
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
        return false;
    }
}
