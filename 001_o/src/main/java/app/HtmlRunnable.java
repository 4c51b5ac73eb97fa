/*
 * When run, parses the given HTML with Html.fromHtml, discards the result and logs a trace.
 */
package app;

import android.text.Html;

final class HtmlRunnable implements Runnable {
    private String html;

    HtmlRunnable(String html_) {
        html = html_;
    }

    @Override
    public final void run() {
        Html.fromHtml(html);
        String tag = WebViewActivity.TAG;
        WebViewActivity.logTrace();
    }
}
