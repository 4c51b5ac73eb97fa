/*
 * Web client for the login dialog that keeps the setup form submission in place. When the page
 * navigates to the login URL's path, the navigation is cancelled and the form is posted again.
 * After each page load it calls the page's receiveMessageFromJS function, which lets the page
 * report a token through JsBridge.
 */
package o;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLEncoder;
import java.util.HashMap;

final class EnrollWebViewClient extends WebViewClient
{
    private EnrollActivity activity;
    
    EnrollWebViewClient(final EnrollActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        final String s2 = EnrollActivity.TAG;
        final String tag = EnrollActivity.TAG;
        final String tag2 = EnrollActivity.TAG;
        // Only the part before '?' is compared, ignoring case. For a loginUrl of host/login?a=1, a
        // link to host/LOGIN?b=2 matches and becomes a POST, while host/other loads normally.
        final String[] split = s.split("\\?");
        final String[] split2 = this.activity.loginUrl.split("\\?");
        final String tag3 = EnrollActivity.TAG;
        final String tag4 = EnrollActivity.TAG;
        try {
            if (!split[0].equalsIgnoreCase(split2[0])) {
                return false;
            }
            final String s3 = EnrollActivity.TAG;
            final String mdmToken = TokenCipher.encrypt(TokenCipher.getDeviceToken(AgentApplication.getContext()), "YOUR_MDM_TOKEN_KEY");
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            try {
                final StringBuilder sb = new StringBuilder();
                sb.append("setup=");
                sb.append(URLEncoder.encode(Integer.toString(1), "UTF-8"));
                sb.append("&mdmToken=");
                sb.append(URLEncoder.encode(mdmToken, "UTF-8"));
                this.activity.webView.postUrl(this.activity.loginUrl, sb.toString().getBytes());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returning true tells the WebView this navigation was handled, so it does not load
            // the requested URL itself.
            return true;
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        // If the comparison throws, the WebView loads the requested URL itself.
        return false;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        final String s2 = EnrollActivity.TAG;
        final String tag = EnrollActivity.TAG;
        // Runs after every finished page, including the posted login page.
        this.activity.webView.loadUrl("javascript:receiveMessageFromJS()");
    }

    @Override
    public final void onLoadResource(final WebView webView, final String s) {
        super.onLoadResource(webView, s);
    }

    @Override
    public final void onReceivedHttpError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceResponse webResourceResponse) {
        // Status and reason are read, then the error goes on to the default handling.
        final int statusCode = webResourceResponse.getStatusCode();
        final String reasonPhrase = webResourceResponse.getReasonPhrase();
        final String s = EnrollActivity.TAG;
        webResourceRequest.getUrl();
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }
}
