/*
 * Filters navigation in the owner's kiosk web view in a fixed order: intent links first, then the
 * blacklist, then the whitelist. Anything not blocked loads normally. It also shows a progress bar
 * while a page loads and records each URL added to history as currentUrl.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.net.URISyntaxException;
import java.util.Locale;

import o.AppContextHolder;

final class KioskWebViewClient extends WebViewClient {
    private WebViewActivity owner;

    KioskWebViewClient(WebViewActivity owner_) {
        owner = owner_;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        String tag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
        // intent:// links go to a matching app, else to the page's fallback URL
        if (url.startsWith("intent://")) {
            try {
                Context context = view.getContext();
                Intent intent = Intent.parseUri(url, 1);
                if (intent != null) {
                    // The browsable category plus a cleared component and selector keep the link
                    // from naming a specific target; only activities that accept browsable links
                    // can receive it.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.stopLoading();
                    if (context.getPackageManager().resolveActivity(intent, 65536) != null) {
                        context.startActivity(intent);
                    } else {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        // The fallback URL goes through this same method first, so the lists still
                        // apply; it is loaded only when that check does not block it.
                        if (fallbackUrl != null && !shouldOverrideUrlLoading(view, fallbackUrl)) {
                            view.loadUrl(fallbackUrl);
                        }
                    }
                    return true;
                }
            } catch (URISyntaxException e) {
                // A malformed intent URI is not handled here and goes on to the list checks like
                // any other URL.
                String parseErrorTag = BrowserActivity.TAG;
            }
        }
        if (owner.hasBlackList) {
            for (String item : owner.blackList) {
                if (url.contains(item)) {
                    String blockedTag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    return true;
                }
            }
        }

        if (owner.hasWhiteList) {
            // An enabled but empty whitelist blocks nothing.
            if (owner.whiteList.size() > 0) {
                String checkTag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
                String urlHost = hostOf(url);
                for (String host : owner.whiteList) {
                    // An entry is a host or a whole address (the main address is one): the address
                    // must contain it and be on the entry's host or a subdomain of it.
                    String allowedHost = hostOf(host.contains("://") ? host : "http://" + host);
                    if (url.contains(host) && (allowedHost == null || urlHost != null && (urlHost.equals(allowedHost) || urlHost.endsWith("." + allowedHost)))) {
                        String allowedTag = BrowserActivity.TAG;
                        BrowserActivity.logTrace();
                        return false;
                    }
                }
                String deniedTag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
                // Denied links show a short toast; blacklisted ones do not.
                Toast.makeText(AppContextHolder.getContext(), owner.getString(2131689899), 0).show();
                return true;
            }
            String noListTag = BrowserActivity.TAG;
            BrowserActivity.logTrace();
        }

        return false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        String tag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
        super.onPageStarted(view, url, favicon);
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        String tag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
        String titleTag = BrowserActivity.TAG;
        BrowserActivity.getWebView(owner).getTitle();
        BrowserActivity.logTrace();
        super.onPageFinished(view, url);
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        String tag = BrowserActivity.TAG;
        BrowserActivity.logTrace();
        super.onLoadResource(view, url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Updated on every history change, reloads included.
        owner.currentUrl = url;
    }

    // The address's host in lower case, or null when it has none.
    private static String hostOf(String address) {
        String host = Uri.parse(address).getHost();
        return host == null ? null : host.toLowerCase(Locale.ROOT);
    }
}
