/*
 * Shows a stored agent message as a title plus a web page: the message text becomes the title and
 * its url is loaded into a WebView with JavaScript, DOM storage and autoplaying media enabled.
 * When the message's data field equals "1", ignoring case, isRead is set. The WebView client then
 * steps back on each history update and refuses link navigation once a page has finished loading.
 * onCreate and onNewIntent both call showMessage, which re-inflates the layout, hands the payload
 * to MessageHelper and sets the OK button to mark the message read and close. Back presses are
 * ignored.
 */
package eu.ixlabex.mdmagentoem.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;
import util.AgentMessage;
import o.MessageHelper;
import o.MessageStore;

public class MessagesLinkActivity extends Activity {

    private TextView titleView;
    WebView webView;
    private Button button;
    /**
     * Set by onPageFinished; it only changes navigation while isRead is also true.
     */
    boolean pageLoaded = false;
    /**
     * True when the message data is "1"; it enables the navigation blocking in the WebView client.
     */
    boolean isRead;

    private AgentMessage messageInfo;

    private String text;
    private String url;
    long messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        showMessage(intent);
    }

    private void showMessage(final Intent intent) {
        // Re-inflating on every call gives each new intent a fresh WebView and a fresh title view.
        setContentView(R.layout.activity_messages_link);

        titleView = findViewById(R.id.messageLinkTitle);
        webView = findViewById(R.id.messageLink);
        button = findViewById(R.id.messageLinkOkButton);

        if (intent == null) {
            finish();
            return;
        }
        if (intent.hasExtra("message_id")) {
            messageId = intent.getLongExtra("message_id", -1);
            // A missing id reads as -1, and any id below 1 closes the activity.
            if (messageId < 1) {
                finish();
                return;
            }
            try {
                // Any exception here, including from a message whose data field is null when it is
                // compared below, is printed and closes the activity.
                messageInfo = new AgentMessage(MessageStore.getInstance(MessagesLinkActivity.this).getMessage(messageId));
                MessageHelper.handlePayload(messageInfo.payload);
                text = messageInfo.text;
                if (text == null || text.isEmpty())
                    text = "";
                titleView.setText(text);
                url = messageInfo.url;
                if (url == null || url.isEmpty())
                    url = "";

                isRead = messageInfo.data.equalsIgnoreCase("1");

                if (text.length() > 0)
                    titleView.setVisibility(View.VISIBLE);
                else
                    titleView.setVisibility(View.GONE);

                // The WebView is configured and loaded only for a non-empty url; otherwise it
                // stays blank.
                if (url.length() > 0) {
                    webView = (WebView) findViewById(R.id.messageLink);

                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webSettings.setAppCacheEnabled(false);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setDatabaseEnabled(true);
                    // Pages from file URLs get no cross-origin or file-to-file access, while plain
                    // file and content access stay enabled.
                    webSettings.setAllowUniversalAccessFromFileURLs(false);
                    webSettings.setAllowContentAccess(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setAllowUniversalAccessFromFileURLs(false);
                    webSettings.setAllowFileAccessFromFileURLs(false);
                    // On Lollipop and later, an https page may also load http resources.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    // Remote debugging of the page is on only when the app is built debuggable.
                    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                    webView.setWebChromeClient(new WebChromeClient());
                    // Page JavaScript can reach JsBridge as the global object callbackHandler.
                    webView.addJavascriptInterface(new JsBridge(), "callbackHandler");

                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.setPadding(0, 0, 0, 0);
                    // Together with overview mode and wide viewport, an initial scale of 1 zooms
                    // out so the page fits the view width.
                    webView.setInitialScale(1);
                    // Allows media to start without a tap, which the video script in
                    // onPageFinished relies on.
                    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                            return false;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning true cancels the navigation, so links are blocked only
                            // after a page has loaded and only for messages flagged as read.
                            if (pageLoaded && isRead)
                                return true;
                            return false;
                        }

                        @Override
                        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                            // For flagged messages each history update is undone by stepping back.
                            if (isRead)
                                webView.goBack();
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                            // Delegates to the string overload, which returns null, so every
                            // request loads normally.
                            return shouldInterceptRequest(view, request.getUrl().toString());
                        }

                        @Override
                        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                            // Answers form resubmission with the do-not-resend message, so
                            // resubmission is always declined.
                            dontResend.sendToTarget();
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Starts the first video element on each finished page; on a page
                            // without video the script only throws inside the page.
                            webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()");
                            pageLoaded = true;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            return null;
                        }

                    });

                    webView.loadUrl(url);

                }

                messageId = messageInfo.id;
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }

        }

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (messageId > 0)
                    MessageStore.getInstance(getApplicationContext()).markAsRead(messageId);
                finish();
            }
        });

    }


    @Override
    public void onBackPressed() {
        return;
    }

    public final class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public final void processHTML(final String html) {
            // Calls from page JavaScript arrive off the UI thread, and each call starts a new
            // thread that parses the markup with Html.fromHtml.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Html.fromHtml(html);
                }
            });
            thread.start();
        }

    }
}
