/*
 * Guides the login WebView in the 401 dialog. Navigations back to the login page are replaced by
 * the same setup form post that opened it, and after every page load the page's
 * receiveMessageFromJS is invoked so it can return a token to the activity's JsBridge.
 */
package o;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import core.TokenUtils;

import java.net.URLEncoder;
import java.util.HashMap;

final class ZeroTouchWebViewClient extends WebViewClient {
    private ZeroTouchEnrollActivity activity;

    ZeroTouchWebViewClient(ZeroTouchEnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String baseUrlReceived = url;
        String baseUrlMatch = activity.loginUrl;
        String[] receivedUrlList = baseUrlReceived.split("\\?");
        String[] matchUrlList = baseUrlMatch.split("\\?");

        try {
            if (receivedUrlList[0].equalsIgnoreCase(matchUrlList[0])) {
                // aggiungo mdmToken
                String mdmToken = TokenUtils.encrypt(
                        TokenUtils.getDeviceId(
                                AppContext.get()),
                        "YOUR_32_CHARACTER_TOKEN_KEY_HERE");

                HashMap<String, String> params2 = new HashMap<>();

                try {
                    final String postData2 = "setup=" + URLEncoder.encode(Integer.toString(1), "UTF-8") +
                            "&" + "mdmToken=" + URLEncoder.encode(mdmToken, "UTF-8");
                    ZeroTouchEnrollActivity.webViewOf(activity).postUrl(activity.loginUrl, postData2.getBytes());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public final void onPageFinished(WebView webView, final String url) {
        // This runs after every page, so the page script can deliver its token as soon as it has
        // one.
        ZeroTouchEnrollActivity.webViewOf(activity).loadUrl("javascript:receiveMessageFromJS()");
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onReceivedHttpError(
            WebView view,
            WebResourceRequest request,
            WebResourceResponse errorResponse) {
        // The status and reason are read but not acted on; the error goes to the default handler.
        int statusCode = errorResponse.getStatusCode();
        String reasonPhrase = errorResponse.getReasonPhrase();
        request.getUrl();
        super.onReceivedHttpError(view, request, errorResponse);
    }
}
