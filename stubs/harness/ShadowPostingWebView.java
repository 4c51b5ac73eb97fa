package harness;

import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Part of the device stand-in: Robolectric's web view, which also keeps what the app posts to a
 * page, so that the harness's {@code web} command can open that page as the device's browser would.
 */
@Implements(WebView.class)
public class ShadowPostingWebView extends ShadowWebView {
    byte[] postData;

    @Implementation
    protected void postUrl(String url, byte[] data) {
        postData = data;
        loadUrl(url);
    }
}
