/*
 * Shows one configured main address in a kiosk WebView, loaded live, from a local file, or from an
 * offline copy built on the device. The copy is built by crawling: PageProbeTask fetches a page
 * with jsoup and collects links under the main address. Three string lists kept in preferences act
 * as the probe queue, the next-level list and the download list. processProbeQueue advances level
 * by level, and processDownloadQueue loads each missing page into the hidden probe WebView, whose
 * ArchiveWebViewClient saves it. The static path helpers map each URL to a storage path. onResume
 * rereads all settings and restarts the inactivity timer, which returns to the home page after
 * idle time.
 */
package app;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.activity.ActivityChooserActivity;
import eu.ixlabex.mdmagentoem.activity.LauncherActivity;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.io.File;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.QueryParser;
import org.jsoup.select.Selector;

import o.AppContext;
import o.AppFolder;
import o.ContextHelper;
import o.DeviceState;
import o.PreferenceStore;
import o.WebFilterConfig;

public class WebViewActivity extends Activity {
    /**
     * Posted by showErrorPage to finish the activity 5 seconds later. showLoadedPage removes it
     * when a page finishes loading first.
     */
    Runnable errorPageTimeoutTask;
    Handler retryHandler;
    ArrayList<String> blackList;
    /**
     * Current crawl level. startDownload sets it to 1, and processProbeQueue raises it until it
     * reaches maxDepth.
     */
    int pagesProbed = 0;
    private Dialog messageDialog;
    ProgressBar progressBar;
    private UpdateReceiver updateReceiver;
    String lastDownloadPath = null;
    /**
     * Static, so every instance shares the removable-storage directory once findExternalStorage
     * has found one. storageBase reads it first.
     */
    private static String storageRoot;
    /**
     * Hidden WebView that loads each page of the download queue so ArchiveWebViewClient can store
     * it. initProbeWebView binds it when a download starts.
     */
    private WebView probeWebView;
    private ReceiverHolder receiverHolder;
    private ImageButton nextShownButton;
    private IntentFilter connectionFilter;
    private boolean isLocalFile = false;
    private TextView statusText;
    private boolean isDownloading = false;
    private ImageButton homeButton;
    private ImageButton backButton;
    private ImageButton homeAltButton;
    private LinearLayout buttonBar;
    private ImageButton nextHiddenButton;
    private ImageButton backAltButton;
    boolean useSdCard = false;
    boolean hasWhiteList = false;
    boolean hasBlackList = false;
    /**
     * Number of link levels to crawl. At zero or less, only the links of the main page are
     * downloaded, through PageProbeTask mode 1.
     */
    private int maxDepth = 0;
    /**
     * Replaced on each probe by the valid links found on that page, then handed to LinkDownloader
     * in onPostExecute.
     */
    private ArrayList<String> probedLinks = new ArrayList<>();
    /**
     * Page limit for the offline copy, read in startDownload. processDownloadQueue treats zero as
     * no limit.
     */
    private int maxPages = 0;
    /**
     * False from creation or an address change until the download queue empties. loadPage uses it
     * to choose between starting a download and loading the stored copy.
     */
    private boolean downloadFinished = true;
    /**
     * Static size limit read in startDownload and passed to every LinkDownloader.
     */
    static int maxResourceSize;
    WebView errorWebView;
    private boolean showHomeButton = false;
    private boolean showNextButton = false;
    private boolean showBackButton = false;
    private boolean useLocal = true;
    private Button dialogOkButton;
    /**
     * A current URL listed here is exempt from the inactivity return to the home page. isExemptUrl
     * compares by exact string.
     */
    ArrayList<String> exemptUrls = new ArrayList<>();
    /**
     * URL shown before the last back step. nextButton reloads it to step forward again, and
     * onResume clears it when the address changes.
     */
    private String backUrl = null;
    /**
     * Set when a fresh address needs its first load. onResume clears it once it loads the home
     * page while online.
     */
    private boolean pendingInitialLoad;
    /**
     * Largest download-list size seen in the current run. It gives the page numbers and
     * percentages in processDownloadQueue, and is reset to 0 when the run ends.
     */
    private int downloadProgress = 0;
    /**
     * Number of pages on the current crawl level, used only for the status text. It is raised to
     * at least 1 so the first level reads 0 of 1.
     */
    private int totalPages = 0;
    ArrayList<String> whiteList;
    String localPath = "";
    String lastHostKey = null;
    public static final String TAG;
    CountDownTimer inactivityTimer;
    KioskWebView webView;
    /**
     * Idle time after which the home page is reloaded. Zero or less disables the timer and makes
     * isInactive return false.
     */
    private long inactivityMillis = 0L;
    /**
     * Time of the last key, touch or interaction. isInactive measures idle time from it.
     */
    private long lastInputTime = 0L;
    /**
     * Set by onPageFinished and used by the back and next buttons and by isExemptUrl. It stays
     * null until the first page finishes loading.
     */
    String currentUrl = null;
    String mainAddress = "";

    static {
        TAG = "WebViewActivity";
        new ArrayList<>();
    }

    static void updateLocalStatus(WebViewActivity activity) {
        if (activity.statusText == null) {
            activity.statusText = (TextView) activity.findViewById(2131230887);
        }
        try {
            activity.statusText.setVisibility(View.VISIBLE);
            activity.homeButton.getVisibility();
            activity.nextShownButton.getVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }


        activity.localPath = "" + localPathOf(addScheme(activity.mainAddress), true, activity.useSdCard) + fileName(addScheme(activity.mainAddress), true);
        activity.processProbeQueue();
    }

    /**
     * Has an empty body, so every call to it, and to logTrace, has no effect.
     */
    static void traceCall() {
    }

    // Members under the names the split-out ArchiveWebViewClient uses. pendingUrl stays null in
    // this version (it named the page to be saved under the main address's name).
    String pendingUrl;

    static void logTrace() {
        traceCall();
    }

    /**
     * Delegates to addScheme. This wrapper and the next ones expose the private helpers to
     * ArchiveWebViewClient.
     */
    static String normalizeUrl(String url) {
        return addScheme(url);
    }

    static String toFileName(String url) {
        return fileName(url, true);
    }

    /**
     * Returns only the directory part for the URL. The activity argument is not read.
     */
    static String buildArchivePath(WebViewActivity activity, String url, boolean useSdCard) {
        return localPathOf(url, true, useSdCard);
    }

    static WebView getArchiveView(WebViewActivity activity) {
        return activity.probeWebView;
    }

    /**
     * Takes the next entry from the download queue. It does not reload the visible page.
     */
    static void reload(WebViewActivity activity) {
        activity.processDownloadQueue();
    }

    /**
     * Called when the main view finishes a page. removeCallbacks throws a NullPointerException
     * when showErrorPage never ran and retryHandler is still null, and the catch absorbs it. The
     * error view is then swapped out.
     */
    static void showLoadedPage(WebViewActivity activity) {
        try {
            activity.retryHandler.removeCallbacks(activity.errorPageTimeoutTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.webView.setVisibility(View.VISIBLE);
        activity.errorWebView.setVisibility(View.GONE);
    }

    /**
     * Runs on each 5-second timer tick. When the idle time exceeds the timeout and the current
     * page is not exempt, it stores the time, restarts the idle clock and reloads the home page
     * through loadPage.
     */
    static void recordIdleAndLoad(WebViewActivity activity) {
        if (activity.isInactive() && !activity.isExemptUrl()) {
            PreferenceStore.putLong(AppContext.get(), "IxlabexAgentPrefs", "weblockLastInputTimeInMillis", System.currentTimeMillis());
            activity.lastInputTime = System.currentTimeMillis();
            activity.loadPage();
        }
    }

    /**
     * Runs when a countdown ends and starts a fresh one, so ticks go on every 5 seconds until
     * onPause or a zero timeout cancels the timer.
     */
    static void restartInactivityTimer(WebViewActivity activity) {
        activity.inactivityTimer = activity.newInactivityTimer().start();
    }

    // drops duplicates, then keeps only non-empty, valid URLs
    static ArrayList<String> filterValidUrls(ArrayList<String> urls) {
        ArrayList<String> valid = new ArrayList<>();
        ArrayList<String> unique = new ArrayList<>();
        for (String url : urls) {
            if (!unique.contains(url)) {
                unique.add(url);
            }
        }
        for (String url : unique) {
            if (url.length() > 0 && URLUtil.isValidUrl(url)) {
                valid.add(url);
            }
        }
        return valid;
    }

    /**
     * Adds or overwrites one host-to-address entry in a JSON map stored in preferences, creating
     * the map on first use. A failure while storing is only logged.
     */
    static void saveIpAddress(WebViewActivity activity, String host, String address) {
        JSONObject repository = PreferenceStore.getJson(activity, "WeblockPrefs", "webLockIpRepository");
        if (repository == null) {
            repository = new JSONObject();
        }
        try {
            repository.put(host, address);
            PreferenceStore.putJson(activity, "WeblockPrefs", "webLockIpRepository", repository);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override 
    protected
    void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Makes the first online onResume load the home page.
        pendingInitialLoad = true;
        ReceiverHolder holder = new ReceiverHolder(this);
        receiverHolder = holder;
        // Both handlers only call traceCall, so Home and Recents broadcasts have no visible
        // effect.
        holder.listener = new HomeKeyListener() { 
            @Override final public void onHome() {
                traceCall();
            }

            @Override final public void onRecentApps() {
                traceCall();
            }
        };
        holder.receiver = holder.new HomeKeyReceiver();
        Intent intent = getIntent();
        setIntent(intent);
        // Without the address extra the activity finishes, but the rest of onCreate still runs.
        if (intent.hasExtra("WebLockAddress")) {
            mainAddress = intent.getStringExtra("WebLockAddress");
        } else {
            finish();
        }
        // No offline copy exists yet, so loadPage may start a download.
        downloadFinished = false;
        updateReceiver = new UpdateReceiver();
        connectionFilter = new IntentFilter();
        connectionFilter.addAction("IxlabexWebViewUpdate");
        connectionFilter.addAction("ChangeOfConnection");
        // If the layout cannot be inflated, the activity finishes and the view lookups inside the
        // block are skipped.
        layout:
        {
            try {
                setContentView(2131427371);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                break layout;
            }
            webView = (KioskWebView) findViewById(2131230837);
            errorWebView = (WebView) findViewById(2131230812);
            errorWebView.setVisibility(View.GONE);
        }
        progressBar = (ProgressBar) findViewById(2131230809);
        if (progressBar != null) {
            progressBar.setMax(100);
            progressBar.setProgress(1);
        }
        progressBar = (ProgressBar) findViewById(2131230809);
        if (progressBar != null) {
            progressBar.setMax(100);
            progressBar.setProgress(1);
        }
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // WebSettings constant 2 is LOAD_NO_CACHE. The cache settings in the try block below
            // override it with -1, LOAD_DEFAULT, and with 1, LOAD_CACHE_ELSE_NETWORK, when
            // offline.
            settings.setCacheMode(2);
            settings.setAppCacheEnabled(false);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            if (Build.VERSION.SDK_INT >= 21) {
                // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, so pages loaded over HTTPS may still load
                // HTTP resources.
                settings.setMixedContentMode(0);
            }
            WebView.setWebContentsDebuggingEnabled(true);
            final KioskWebViewClient urlRule = new KioskWebViewClient(this);
            webView.setWebViewClient(new WebViewClient() {
                // The white and black lists decide which links the page may open.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return urlRule.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Records the finished URL before the view swap, because the back and next
                    // buttons and the exemption check read it.
                    currentUrl = url;
                    showLoadedPage(WebViewActivity.this);
                }
            });
            WebView webView2 = (WebView) findViewById(2131231253);
            try {
                webView.getSettings().setJavaScriptEnabled(true);
                // 20971520 bytes is 20 MiB of application cache, stored in the app's cache
                // directory.
                webView.getSettings().setAppCacheMaxSize(20971520L);
                webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setAppCacheEnabled(true);
                webView.getSettings().setCacheMode(-1);
                if (!DeviceState.isOnline(AppContext.get())) {
                    // Without a network, cached pages are used even when they are stale.
                    webView.getSettings().setCacheMode(1);
                }
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Page scripts can call processHTML on the object named callbackHandler.
            webView.addJavascriptInterface(new JsHandler(), "callbackHandler");
            try {
                webView.setWebChromeClient(new WebChromeClient() { 
                    @Override final public void onProgressChanged(WebView view, int i) {
                        if (WebViewActivity.this.progressBar != null) {
                            // The progress bar maximum was set to 100 above, which matches the 0
                            // to 100 range that WebView reports.
                            WebViewActivity.this.progressBar.setProgress(i);
                        }
                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        buttonBar = (LinearLayout) findViewById(2131230825);
        homeButton = (ImageButton) findViewById(2131230944);
        nextShownButton = (ImageButton) findViewById(2131231023);
        backButton = (ImageButton) findViewById(2131231063);
        homeAltButton = (ImageButton) findViewById(2131230945);
        nextHiddenButton = (ImageButton) findViewById(2131231024);
        backAltButton = (ImageButton) findViewById(2131231064);
        startAddressCheck();
        // Starts the idle clock at creation, so the first timeout counts from here.
        lastInputTime = System.currentTimeMillis();
    }

    /**
     * The worker thread only posts loadPage back to the UI thread, so the load runs after the
     * current lifecycle callback has returned.
     */
    private void startAddressCheck() {
        final Runnable afterCheck = new Runnable() {
            @Override
            public void run() {
                loadPage();
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(afterCheck);
            }
        }).start();
    }

    private CountDownTimer newInactivityTimer() {
        // Counts down inactivityMillis and ticks every 5 seconds. Each tick checks idleness, and
        // onFinish starts the next countdown.
        return new CountDownTimer(inactivityMillis, 5000L) { 
            @Override final public void onFinish() {
                restartInactivityTimer(WebViewActivity.this);
            }

            @Override final public void onTick(long j) {
                recordIdleAndLoad(WebViewActivity.this);
            }
        };
    }

    @Override 
    protected void onNewIntent(Intent intent) {
        updateInactivityTimeout();
        // A true killwv extra swaps in the intent from ActivityChooserActivity, closes the kiosk
        // view and opens the launcher.
        if (intent.hasExtra("killwv") && intent.getBooleanExtra("killwv", false)) {
            setIntent(ActivityChooserActivity.createWebLockIntent());
            finish();
            startActivity(new Intent(this, LauncherActivity.class));
        }
    }

    @Override 
    protected void onStart() {
        try {
            // Paired with the unregister call in onStop, so update and connection broadcasts reach
            // the activity only while it is started.
            registerReceiver(updateReceiver, connectionFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override 
    protected void onResume() {
        ReceiverHolder holder = receiverHolder;
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and that is ignored here. Unregistering first keeps the next call from
            // registering the same receiver twice.
            holder.context.unregisterReceiver(holder.receiver);
        } catch (Exception e) {}
        ReceiverHolder.HomeKeyReceiver homeKeyReceiver = holder.receiver;
        if (homeKeyReceiver != null) {
            holder.context.registerReceiver(homeKeyReceiver, holder.filter);
        }
        String string = PreferenceStore.getString(AppContext.get(), "getPayloadPref", "webLockMainAddress");
        // Without a stored main address the kiosk cannot show anything, so control returns to the
        // launcher.
        if (string == null) {
            finish();
            startActivity(new Intent(this, LauncherActivity.class));
            super.onResume();
            return;
        }
        // Compared case-insensitively. A new address resets the load state and the forward URL,
        // then reloads.
        if (!string.equalsIgnoreCase(mainAddress)) {
            pendingInitialLoad = true;
            mainAddress = string;
            downloadFinished = false;
            backUrl = null;
            startAddressCheck();
        }
        showHomeButton = PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "webLockShowHomeButton");
        showNextButton = PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "webLockShowNextButton");
        showBackButton = PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "webLockShowBackButton");
        useLocal = PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "webLockUseLocal");
        useSdCard = PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "useSDcard");
        // 0 is View.VISIBLE and 8 is View.GONE. Each button has an alternate view that takes its
        // place whenever the button is hidden.
        homeButton.setVisibility(showHomeButton ? 0 : 8);
        homeAltButton.setVisibility(showHomeButton ? 8 : 0);
        homeButton.getVisibility();
        nextShownButton.setVisibility(showNextButton ? 0 : 8);
        nextHiddenButton.setVisibility(showNextButton ? 8 : 0);
        nextShownButton.getVisibility();
        backButton.setVisibility(showBackButton ? 0 : 8);
        backAltButton.setVisibility(showBackButton ? 8 : 0);
        backButton.getVisibility();
        // The layout's weight is 22 while the button bar shows and 24 while it is gone.
        if (showHomeButton || showNextButton || showBackButton) {
            buttonBar.setVisibility(0);
            try {
                LinearLayout linearLayout = (LinearLayout) findViewById(2131231255);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.weight = 22.0f;
                linearLayout.setLayoutParams(layoutParams);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            buttonBar.setVisibility(8);
            try {
                LinearLayout linearLayout2 = (LinearLayout) findViewById(2131231255);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
                layoutParams2.weight = 24.0f;
                linearLayout2.setLayoutParams(layoutParams2);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Both lists are rebuilt from WebFilterConfig on each resume, so changed rules apply
        // without a restart. A missing key clears the matching has-flag.
        whiteList = new ArrayList<>();
        blackList = new ArrayList<>();
        JSONObject filter = WebFilterConfig.load(AppContext.get());
        if (filter.has("whiteList")) {
            hasWhiteList = true;
            try {
                JSONArray jSONArray = filter.getJSONArray("whiteList");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    String string2 = jSONArray.getString(i);
                    whiteList.add(string2);
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } else {
            hasWhiteList = false;
        }
        if (filter.has("blackList")) {
            hasBlackList = true;
            try {
                JSONArray jSONArray2 = filter.getJSONArray("blackList");
                int length2 = jSONArray2.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    String string3 = jSONArray2.getString(i2);
                    blackList.add(string3);
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } else {
            hasBlackList = false;
        }
        // The main address always goes on the white list, even when no white list is configured.
        whiteList.add(mainAddress);
        // the main address itself must never be blocked
        Iterator<String> blocked = blackList.iterator();
        // An entry is removed when it is a substring of the main address. With main address
        // example.org/shop, the entry shop is dropped and ads.net stays.
        while (blocked.hasNext()) {
            if (mainAddress.contains(blocked.next())) {
                blocked.remove();
            }
        }
        boolean z = mainAddress != null && mainAddress.contains("file://");
        if (z) {
            isLocalFile = true;
        } else {
            isLocalFile = false;
        }
        // Offline, the error page is shown when reload-on-connection is set, or when
        // load-after-connection is set and the first load is still pending. It is shown only while
        // the main view is visible or the error view is gone.
        if (!DeviceState.isOnline(AppContext.get())) {
            if (PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "webLockReloadIfConnectionChanged")) {
                if (webView.getVisibility() == 0 || errorWebView.getVisibility() == 8) {
                    showErrorPage();
                }
            } else if (PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "webLockLoadAfterConnection") && pendingInitialLoad && (webView.getVisibility() == 0 || errorWebView.getVisibility() == 8)) {
                showErrorPage();
            }
        } else if (pendingInitialLoad) {
            pendingInitialLoad = false;
            loadHomePage();
        }
        long timeout = PreferenceStore.getLong(AppContext.get(), "getPayloadPref", "weblockBackToHomeAfterInactivityMillis");
        // A changed timeout restarts the idle clock, so the new value counts from now and not from
        // the last input.
        if (timeout != inactivityMillis) {
            inactivityMillis = timeout;
            lastInputTime = System.currentTimeMillis();
        }
        // Returns to the home page at once when the activity resumes after the idle time has
        // already passed.
        if (inactivityMillis > 0 && isInactive() && !isExemptUrl()) {
            PreferenceStore.putLong(AppContext.get(), "IxlabexAgentPrefs", "weblockLastInputTimeInMillis", System.currentTimeMillis());
            lastInputTime = System.currentTimeMillis();
            loadPage();
        }
        // A running countdown is cancelled before a new one starts, so only one timer ticks at a
        // time.
        if (inactivityMillis > 0) {
            CountDownTimer countDownTimer = inactivityTimer;
            if (countDownTimer != null) {
                try {
                    countDownTimer.cancel();
                    inactivityTimer = null;
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            inactivityTimer = newInactivityTimer().start();
        } else {
            CountDownTimer countDownTimer2 = inactivityTimer;
            if (countDownTimer2 != null) {
                try {
                    countDownTimer2.cancel();
                    inactivityTimer = null;
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
        }
        super.onResume();
    }

    @Override 
    protected void onPause() {
        // Undoes the receiver registration and timer start of onResume, so the idle return and the
        // Home handling work only in the foreground.
        ReceiverHolder holder = receiverHolder;
        ReceiverHolder.HomeKeyReceiver homeKeyReceiver = holder.receiver;
        if (homeKeyReceiver != null) {
            holder.context.unregisterReceiver(homeKeyReceiver);
        }
        CountDownTimer countDownTimer = inactivityTimer;
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
                inactivityTimer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override 
    protected void onStop() {
        try {
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override 
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override 
    public void onBackPressed() {
        // The back key only moves through WebView history and never calls super, so it never
        // leaves the activity. The URL before the step is kept for nextButton.
        if (webView.canGoBack()) {
            backUrl = currentUrl;
            webView.goBack();
        }
    }

    @Override 
    public boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. A long back press leaves the kiosk only when no download is
        // running, and every other key gets default handling.
        if (i != 4 || isDownloading) {
            return super.onKeyLongPress(i, keyEvent);
        }
        if (((LauncherMode.Check) null).useChooser(this)) {
            Intent intent = new Intent(this, ActivityChooserActivity.class);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LauncherActivity.class));
        }
        finish();
        return super.onKeyLongPress(i, keyEvent);
    }

    /**
     * Returns one entry per history item, oldest first, in the form original URL ; URL ; title.
     */
    private List<String> readBackForwardList() {
        WebBackForwardList copyBackForwardList = webView.copyBackForwardList();
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < copyBackForwardList.getSize(); i++) {
            WebHistoryItem itemAtIndex = copyBackForwardList.getItemAtIndex(i);
            StringBuilder
                    sb = new StringBuilder();
            sb.append(itemAtIndex.getOriginalUrl());
            sb.append(" ; ");
            sb.append(itemAtIndex.getUrl());
            sb.append(" ; ");
            sb.append(itemAtIndex.getTitle());
            String sb2 = sb.toString();
            arrayList.add(sb2);
        }
        return arrayList;
    }

    public void goHomeFromButton(View view) {
        loadHomePage();
    }

    /**
     * Rereads the address and loads it live, or loads the local file for a file address. Unlike
     * loadPage, it never checks for an offline copy.
     */
    private void loadHomePage() {
        String str;
        mainAddress = PreferenceStore.getString(AppContext.get(), "getPayloadPref", "webLockMainAddress");
        if (isLocalFile) {
            str = localFileUrl(fileUrl(), useSdCard);
        } else {
            str = httpUrl();
        }
        webView.loadUrl(str);
    }

    private void loadPage() {
        // Does nothing during a download, so the idle timer and onResume cannot replace the page
        // the archive is filling.
        if (!isDownloading) {
            mainAddress = PreferenceStore.getString(AppContext.get(), "getPayloadPref", "webLockMainAddress");
            for (String str2 : readBackForwardList()) {
            }
            if (isLocalFile) {
                String fileUrl = localFileUrl(fileUrl(), useSdCard);
                try {
                    new File(fileUrl.replace("file://", "")).exists();
                } catch (Exception e) {
                }
                webView.loadUrl(fileUrl);
            } else if (useLocal) {
                // The offline copy counts as present when the repository has a key for the host
                // and an entry of that name lies directly under the storage base.
                String findLocalRepositoryKey = findLocalRepositoryKey(httpUrl());
                if (isLocalCached(findLocalRepositoryKey)) {
                    String str3 = "file://" + localPathFor(httpUrl(), useSdCard);
                    try {
                        new File(str3.replace("file://", "")).exists();
                    } catch (Exception e2) {
                    }
                    webView.loadUrl(str3);
                } else if (!downloadFinished) {
                    startDownload();
                }
                // Once the download has finished, the stored path of the main page is loaded.
                if (downloadFinished) {
                    String str4 = "file://" + localPathFor(httpUrl(), useSdCard);
                    webView.loadUrl(str4);
                }
            } else {
                String httpUrl = httpUrl();
                webView.loadUrl(httpUrl);
            }
            // Drops the back and forward history on each home load, so the back key cannot return
            // to pages seen before the reset.
            webView.clearHistory();
        }
    }

    private String fileUrl() {
        if (mainAddress.startsWith("file://")) {
            return mainAddress;
        }
        return "file://" + mainAddress;
    }

    private String httpUrl() {
        if (!mainAddress.startsWith("http://") && !mainAddress.startsWith("https://") && !mainAddress.startsWith("ftp://")) {
            try {
                return new URL("mainUrl").getProtocol() + "://" + mainAddress;
            } catch (Exception e) {
                return "http://" + mainAddress;
            }
        }
        return mainAddress;
    }

    private static String addScheme(String str) {
        if (!str.startsWith("http://") && !str.startsWith("https://") && !str.startsWith("ftp://")) {
            try {
                return new URL("mainUrl").getProtocol() + "://" + str;
            } catch (Exception e) {
                return "http://" + str;
            }
        }
        return str;
    }

    public void prevButton(View view) {
        if (webView.canGoBack()) {
            backUrl = currentUrl;
            webView.goBack();
        }
    }

    /**
     * Steps forward by reloading the URL recorded before the last back step. It does nothing
     * during a download or before any back step.
     */
    public void nextButton(View view) {
        if (!isDownloading && backUrl != null) {
            webView.loadUrl(backUrl);
        }
    }

    /**
     * Rebuilds the offline copy on demand. startDownload itself does nothing for file addresses or
     * when local use is off.
     */
    public void saveButton(View view) {
        if (!isDownloading && mainAddress != null) {
            startDownload();
        }
    }

    /**
     * On API 23 and later, a device or profile owner grants itself each storage permission through
     * DevicePolicyManager, but only when the permission check returns non-zero, meaning not
     * granted. Grant state 1 is PERMISSION_GRANT_STATE_GRANTED. Failures are logged.
     */
    private static void requestStoragePermissions(Context context) {
        ContextHelper.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        ContextHelper.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        // a device or profile owner may grant the storage permissions to itself
        if (Build.VERSION.SDK_INT >= 23 && (DeviceState.isDeviceOwner(context) || ((DevicePolicyManager) context.getSystemService("device_policy")).isProfileOwnerApp(context.getPackageName()))) {
            if (ContextHelper.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");
                ComponentName admin = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                try {
                    devicePolicyManager.setPermissionGrantState(admin, "eu.ixlabex.mdmagentoem", "android.permission.WRITE_EXTERNAL_STORAGE", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ContextHelper.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                DevicePolicyManager devicePolicyManager2 = (DevicePolicyManager) context.getSystemService("device_policy");
                ComponentName admin2 = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                try {
                    devicePolicyManager2.setPermissionGrantState(admin2, "eu.ixlabex.mdmagentoem", "android.permission.READ_EXTERNAL_STORAGE", 1);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        ContextHelper.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        ContextHelper.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void startDownload() {
        // With the SD card option, permissions are granted first so findExternalStorage can see
        // the removable volume. The result replaces any cached root.
        if (useSdCard) {
            requestStoragePermissions(this);
            storageRoot = findExternalStorage();
        }
        mainAddress = PreferenceStore.getString(AppContext.get(), "getPayloadPref", "webLockMainAddress");
        homeButton.setVisibility(showHomeButton ? 0 : 8);
        homeAltButton.setVisibility(showHomeButton ? 8 : 0);
        homeButton.getVisibility();
        nextShownButton.setVisibility(showNextButton ? 0 : 8);
        nextHiddenButton.setVisibility(showNextButton ? 8 : 0);
        nextShownButton.getVisibility();
        backButton.setVisibility(showBackButton ? 0 : 8);
        backAltButton.setVisibility(showBackButton ? 8 : 0);
        backButton.getVisibility();
        if (showHomeButton || showNextButton || showBackButton) {
            buttonBar.setVisibility(0);
            try {
                LinearLayout linearLayout = (LinearLayout) findViewById(2131231255);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.weight = 22.0f;
                linearLayout.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            buttonBar.setVisibility(8);
            try {
                LinearLayout linearLayout2 = (LinearLayout) findViewById(2131231255);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
                layoutParams2.weight = 24.0f;
                linearLayout2.setLayoutParams(layoutParams2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // A download runs only for web addresses with local use enabled. isDownloading then blocks
        // loadPage, nextButton, saveButton and the long-press exit until processDownloadQueue
        // ends.
        if (!isLocalFile && useLocal) {
            isDownloading = true;
            initProbeWebView();
            maxDepth = PreferenceStore.getInt(AppContext.get(), "getPayloadPref", "webLockRecursionLevel");
            maxResourceSize = PreferenceStore.getInt(AppContext.get(), "getPayloadPref", "webLockMaxResourceSize");
            maxPages = PreferenceStore.getInt(AppContext.get(), "getPayloadPref", "webLockMaxNumOfPages");
            PreferenceStore.getIntOrDefault(AppContext.get(), "getPayloadPref", "webLockRecursionLevel", 0);
            // Records the host key so findLocalRepositoryKey and isLocalCached can find this copy
            // later.
            saveLocalRepository(mainAddress);
            // For a multi-level crawl, all three queues are emptied and the probe queue is seeded
            // with the main address, then level 1 starts on the UI thread. The first putStringList
            // for the probe queue is overwritten by the seeded list.
            if (maxDepth > 0) {
                pagesProbed = 1;
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(mainAddress);
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToProbeForLinks", new ArrayList<String>());
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownloadNext", new ArrayList<String>());
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownload", new ArrayList<String>());
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToProbeForLinks", arrayList);
                runOnUiThread(new Runnable() { 
                    @Override final public void run() {
                        updateLocalStatus(WebViewActivity.this);
                    }
                });
                return;
            }
            // With depth zero or less, only the main page is probed in mode 1, and its links
            // become the download list directly.
            new PageProbeTask(mainAddress, 1).execute(new Void[0]);
        }
    }

    /**
     * Shows a non-cancelable dialog whose text is formatted with the page count i. Feature 1 is
     * FEATURE_NO_TITLE, and only the OK button closes the dialog.
     */
    private void showCompletionDialog(int i) {
        this.messageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        this.messageDialog.requestWindowFeature(1);
        this.messageDialog.setContentView(2131427398);
        this.messageDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(2131165296));
        this.messageDialog.setCancelable(false);
        this.dialogOkButton = (Button) this.messageDialog.findViewById(2131230902);
        ((TextView) this.messageDialog.findViewById(2131230901)).setText(getString(2131689691, new Object[]{Integer.valueOf(i)}));
        this.dialogOkButton.setOnClickListener(new View.OnClickListener() { 
            @Override
            public final void onClick(View view) {
                traceCall();
                messageDialog.dismiss();
            }
        });
        this.messageDialog.create();
        this.messageDialog.show();
    }

    private void initProbeWebView() {
        this.probeWebView = (WebView) findViewById(2131231125);
        this.statusText = (TextView) findViewById(2131230887);
        this.probeWebView.setBackgroundColor(-3158065);
        // Each call attaches a new archive client to the probe view, bound to this activity.
        this.probeWebView.setWebViewClient(new ArchiveWebViewClient(this));
    }

    // walks the link tree level by level until the depth or page limit is reached
    private void processProbeQueue() {
        int size;
        while (true) {
            // Each call either starts one probe and returns, or advances the level, or ends the
            // crawl and begins downloading. PageProbeTask mode 2 calls this method again when its
            // LinkDownloader finishes.
            ArrayList<String> toProbe = PreferenceStore.getStringList(this, "WeblockPrefs", "webLockPagesToProbeForLinks");
            if (toProbe == null) {
                toProbe = new ArrayList<>();
            }
            size = toProbe.size();
            if (this.totalPages == 0) {
                this.totalPages = 1;
            }
            // Shows level, depth, pages probed on this level and the level size. Example: 4 pages
            // on the level with 3 left shows 1 of 4.
            String status = getString(2131689688, new Object[]{Integer.valueOf(this.pagesProbed), Integer.valueOf(this.maxDepth), Integer.valueOf(this.totalPages - size), Integer.valueOf(this.totalPages)});
            this.statusText.setText(status);
            this.statusText.setTextAlignment(4);
            if (size > 0) {
                // The head is removed and persisted before the task starts, so the callback that
                // re-enters here sees the shorter queue.
                String str = toProbe.remove(0);
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToProbeForLinks", toProbe);
                new PageProbeTask(str, 2).execute(new Void[0]);
                return;
            }
            int level = this.pagesProbed;
            if (level >= this.maxDepth) {
                break;
            }
            level++;
            this.pagesProbed = level;
            ArrayList<String> nextLevel = PreferenceStore.getStringList(this, "WeblockPrefs", "webLockPagesToDownloadNext");
            // The links found on the finished level become the next level and are merged into the
            // download list, which keeps its earlier entries.
            this.totalPages = nextLevel.size();
            int mergeIntoDownloadList = mergeIntoDownloadList(nextLevel);
            int limit = this.maxPages;
            // Crawling goes on only with a positive page limit that the download list has not
            // reached. With maxPages at zero or less the crawl ends after the first level.
            // Example: limit 10, merged total 6 continues, while a total of 10 stops.
            if (limit > 0 && mergeIntoDownloadList < limit) {
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToProbeForLinks", nextLevel);
                continue;
            }
            PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownloadNext", new ArrayList<String>());
            Object[] objArr = new Object[6];
            objArr[0] = Integer.valueOf(this.pagesProbed);
            objArr[1] = Integer.valueOf(this.maxDepth);
            objArr[2] = Integer.valueOf(this.totalPages - size);
            objArr[3] = Integer.valueOf(this.totalPages);
            int pageLimit = this.maxPages;
            // With no positive limit, the status shows the merged total in place of the limit.
            objArr[4] = Integer.valueOf(pageLimit <= 0 ? mergeIntoDownloadList : pageLimit);
            objArr[5] = Integer.valueOf(mergeIntoDownloadList);
            this.statusText.setText(getString(2131689689, objArr));
            this.statusText.setTextAlignment(4);
            processDownloadQueue();
            return;
        }
        // Reached when the deepest level is done. The last level's links are merged, the
        // next-level list is emptied and the download starts.
        int mergeIntoDownloadList2 = mergeIntoDownloadList(PreferenceStore.getStringList(this, "WeblockPrefs", "webLockPagesToDownloadNext"));
        PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownloadNext", new ArrayList<String>());
        String status = getString(2131689690, new Object[]{Integer.valueOf(this.pagesProbed), Integer.valueOf(this.maxDepth), Integer.valueOf(this.totalPages - size), Integer.valueOf(this.totalPages), Integer.valueOf(mergeIntoDownloadList2)});
        this.statusText.setText(status);
        this.statusText.setTextAlignment(4);
        processDownloadQueue();
    }

    private void processDownloadQueue() {
        int size;
        while (true) {
            // Each call handles one page from the download list. A missing file is loaded into the
            // probe view and the method returns, and ArchiveWebViewClient continues through
            // reload. A stored file is skipped by posting this method again.
            ArrayList<String> toDownload = PreferenceStore.getStringList(this, "WeblockPrefs", "webLockPagesToDownload");
            if (toDownload == null) {
                toDownload = new ArrayList<>();
            }
            size = toDownload.size();
            if (size <= 0) {
                break;
            }
            int limit = this.maxPages;
            // A maxPages of 0 means no page limit. A negative value stops the loop at once. A
            // positive value stops it once the pages taken so far, downloadProgress - size,
            // reach it.
            if (limit != 0 && (limit <= 0 || this.downloadProgress - size >= limit)) {
                break;
            }
            toDownload.size();
            // downloadProgress holds the largest list size seen in this run, so downloadProgress +
            // 1 - size numbers the page now taken. Example: a list of 5 sets downloadProgress
            // to 5 and shows page 1 of 5. With 4 left, the next pass gives done = 6 - 4 = 2 and
            // 100 / 5 * 2 = 40 percent.
            int progress = this.downloadProgress;
            if (size > progress) {
                this.downloadProgress = size;
                this.statusText.setVisibility(View.VISIBLE);
                int shown = this.maxPages;
                if (shown <= 0 || this.downloadProgress <= shown) {
                    shown = this.downloadProgress;
                }
                this.statusText.setText(getString(2131689686, new Object[]{Integer.valueOf(this.downloadProgress + 1 - size), Integer.valueOf(shown)}));
                this.statusText.setTextAlignment(4);
            } else {
                int shown = this.maxPages;
                if (shown <= 0 || progress <= shown) {
                    shown = progress;
                }
                progress++;
                int done = progress - size;
                float f = 100.0f;
                float percent = 100.0f / shown * done;
                if (!(percent > 100.0f)) {
                    f = percent < 0.0f ? 0.0f : percent;
                }
                this.statusText.setText(getString(2131689687, new Object[]{Integer.valueOf(done), Integer.valueOf(shown), Integer.valueOf((int) f)}));
                this.statusText.setTextAlignment(4);
            }
            try {
                String str = toDownload.remove(0);
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownload", toDownload);
                // The target file is the directory from localPathOf plus the name from fileName,
                // the same pair used for localPath.
                String path = localPathOf(str, true, this.useSdCard) + fileName(str, true);
                if (!new File(path).exists()) {
                    this.probeWebView.loadUrl(str);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownload", toDownload);
                continue;
            }
            // already stored locally: continue with the next page
            try {
                // Posting the next step instead of recursing keeps a long run of stored pages from
                // deepening the call stack.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        processDownloadQueue();
                    }
                });
                return;
            } catch (Exception e2) {
                return;
            }
        }
        // The count is downloadProgress minus the entries left, so a page-limit stop reports fewer
        // than the largest list size. The run then resets and loadPage shows the copy.
        showCompletionDialog(this.downloadProgress - size);
        this.downloadProgress = 0;
        this.statusText.setVisibility(View.GONE);
        this.isDownloading = false;
        this.downloadFinished = true;
        loadPage();
    }

    /**
     * Appends each page not yet present, persists the list and returns the new total. Example: a
     * list of [a, b] merged with [b, c] becomes [a, b, c] and returns 3.
     */
    private int mergeIntoDownloadList(ArrayList<String> arrayList) {
        ArrayList<String> toDownload = PreferenceStore.getStringList(this, "WeblockPrefs", "webLockPagesToDownload");
        if (toDownload == null) {
            toDownload = new ArrayList<>();
        }
        for (String str : arrayList) {
            if (!toDownload.contains(str)) {
                toDownload.add(str);
            }
        }
        PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownload", toDownload);
        return toDownload.size();
    }

    /**
     * Deduplicating append to the next-level list, so links found on several pages of one level
     * are queued once.
     */
    private void addPagesToDownloadNext(ArrayList<String> pages) {
        ArrayList<String> nextLevel = PreferenceStore.getStringList(this, "WeblockPrefs", "webLockPagesToDownloadNext");
        if (nextLevel == null) {
            nextLevel = new ArrayList<>();
        }
        for (String page : pages) {
            if (!nextLevel.contains(page)) {
                nextLevel.add(page);
            }
        }
        PreferenceStore.putStringList(this, "WeblockPrefs", "webLockPagesToDownloadNext", nextLevel);
    }

    /**
     * The key is the host with its dots removed, and the value is the host. Example: example.org/x
     * stores exampleorg for example.org. Malformed addresses are only logged.
     */
    private void saveLocalRepository(String str) {
        JSONObject repository = PreferenceStore.getJson(this, "WeblockPrefs", "webLockLocalRepository");
        if (repository == null) {
            repository = new JSONObject();
        }
        try {
            String withScheme = addScheme(str);
            String host = new URL(withScheme).getHost();
            repository.put(hostDir(host).replace(File.separator, ""), host);
            PreferenceStore.putJson(this, "WeblockPrefs", "webLockLocalRepository", repository);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * True only when an entry with exactly this name lies directly under the storage base. A null
     * key never matches the listed names.
     */
    private boolean isLocalCached(String str) {
        if (listLocalFiles(this.useSdCard).contains(str)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the same dotless host key as saveLocalRepository and looks it up case-insensitively.
     * It returns the stored key, or null when none matches. A malformed URL leaves the key empty,
     * and an entry whose value is not a string is skipped through the exception.
     */
    private String findLocalRepositoryKey(String str) {
        String hostKey = "";
        try {
            hostKey = hostDir(new URL(str).getHost());
            hostKey = hostKey.replace(File.separator, "");
        } catch (Exception e) {
        }
        JSONObject repository = PreferenceStore.getJson(this, "WeblockPrefs", "webLockLocalRepository");
        if (repository != null) {
            Iterator<String> keys = repository.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    repository.getString(key);
                    if (key.equalsIgnoreCase(hostKey)) {
                        return key;
                    }
                } catch (Exception e2) {
                }
            }
        }
        return null;
    }

    /**
     * True: cached removable root, then a newly found removable directory, then primary external
     * storage. False: the public Downloads directory. Each result ends with the app folder and a
     * trailing separator.
     */
    public static String storageBase(boolean z) {
        if (z) {
            if (storageRoot != null) {
                return storageRoot + File.separator + AppFolder.getName() + File.separator;
            }
            String findExternalStorage = findExternalStorage();
            if (findExternalStorage != null) {
                storageRoot = findExternalStorage;
                return storageRoot + File.separator + AppFolder.getName() + File.separator;
            }
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppFolder.getName() + File.separator;
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + AppFolder.getName() + File.separator;
    }

    /**
     * Joins every path segment except the last, each followed by a separator. Example: /a/b/c.html
     * gives a/b/. A segment at index 0 gets no separator, but URL paths start with a slash, so
     * index 0 is empty there.
     */
    private static String pathDirs(String str) {
        int i = 0;
        String[] split = str.split("/");
        if (split.length <= 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        while (true) {
            int i2 = i;
            if (i2 >= split.length - 1) {
                return sb.toString();
            }
            if (!split[i2].isEmpty() && !split[i2].equalsIgnoreCase("")) {
                sb.append(split[i2]);
                if (i2 > 0) {
                    sb.append(File.separator);
                }
            }
            i = i2 + 1;
        }
    }

    private static String hostDir(String str) {
        StringBuilder
                sb = new StringBuilder();
        sb.append(str.replace(".", ""));
        sb.append(File.separator);
        return sb.toString();
    }

    private static String localPathFor(String str, boolean z) {
        try {
            if (str.contains("file://")) {
                str = str.replace("file://", "");
            }
            if (str.charAt(str.length() - 1) == '/') {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append("index.mht");
                str = sb.toString();
            }
            String[] split = str.split("/");
            if (split.length > 0 && !split[split.length - 1].contains(".")) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str);
                sb2.append("/index.mht");
                str = sb2.toString();
            }
            URL url = new URL(str);
            String host2 = url.getHost();
            String path = url.getPath();
            String[] split2 = path.split("/");
            String str2 = split2.length > 1 ? split2[split2.length - 1] : path;
            if (str2 == null || str2.equalsIgnoreCase("")) {
                str2 = "index.mht";
            }
            if (str2.equalsIgnoreCase("/")) {
                str2 = "_";
            }
            String[] split3 = str2.split("\\.");
            String
                    replace = split3.length > 1 && split3[split3.length - 1].equalsIgnoreCase("html") ? str2.replace(".html", ".mht") : str2;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(storageBase(z));
            sb3.append(hostDir(host2));
            sb3.append(pathDirs(path));
            String sb4 = sb3.toString();
            StringBuilder
                    sb5 = new StringBuilder();
            sb5.append(sb4);
            sb5.append(replace);
            return sb5.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String localFileUrl(String str, boolean z) {
        try {
            if (!str.contains("file://")) {
                StringBuilder sb = new StringBuilder();
                sb.append("file://");
                sb.append(str);
                str = sb.toString();
            }
            if (str.charAt(str.length() - 1) == '/') {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str);
                sb2.append("index.mht");
                str = sb2.toString();
            }
            String[] split = str.split("/");
            if (split.length > 0 && !split[split.length - 1].contains(".")) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(str);
                sb3.append("/index.mht");
                str = sb3.toString();
            }
            URL url = new URL(str);
            String host2 = url.getHost();
            String path = url.getPath();
            String[] split2 = path.split("/");
            String str2 = split2.length > 1 ? split2[split2.length - 1] : path;
            if (str2 == null || str2.equalsIgnoreCase("")) {
                str2 = "index.mht";
            }
            if (str2.equalsIgnoreCase("/")) {
                str2 = "_";
            }
            String[] split3 = str2.split("\\.");
            String
                    replace = split3.length > 1 && split3[split3.length - 1].equalsIgnoreCase("html") ? str2.replace(".html", ".mht") : str2;
            StringBuilder sb4 = new StringBuilder();
            sb4.append(storageBase(z));
            sb4.append(hostDir(host2));
            sb4.append(pathDirs(path));
            String sb5 = sb4.toString();
            StringBuilder
                    sb6 = new StringBuilder();
            sb6.append("file://");
            sb6.append(sb5);
            sb6.append(replace);
            return sb6.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String localPathOf(String str, boolean z, boolean z2) {
        try {
            if (str.charAt(str.length() - 1) == '/') {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append("index.mht");
                str = sb.toString();
            }
            String[] split = str.split("/");
            if (split.length > 0 && !split[split.length - 1].contains(".")) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str);
                sb2.append("/index.mht");
                str = sb2.toString();
            }
            URL url = new URL(str);
            String host2 = url.getHost();
            String path = url.getPath();
            StringBuilder
                    sb3 = new StringBuilder();
            sb3.append(storageBase(z2));
            sb3.append(hostDir(host2));
            sb3.append(pathDirs(path));
            return sb3.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static String fileName(String str, boolean z) {
        try {
            if (str.charAt(str.length() - 1) == '/') {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append("index.mht");
                str = sb.toString();
            }
            String[] split = str.split("/");
            if (split.length > 0 && !split[split.length - 1].contains(".")) {
                if (split[split.length - 1].contains("#")) {
                    str = str.replace("#", "");
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(str);
                    sb2.append(".mht");
                    str = sb2.toString();
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(str);
                    sb3.append("/index.mht");
                    str = sb3.toString();
                }
            }
            String path = new URL(str).getPath();
            String[] split2 = path.split("/");
            if (split2.length > 1) {
                path = split2[split2.length - 1];
            }
            if (path == null || path.isEmpty() || path.equalsIgnoreCase("/")) {
                path = "index.html";
            }
            String[] split3 = path.split("\\.");
            if (split3.length <= 1 || !split3[split3.length - 1].equalsIgnoreCase("html")) {
                return path;
            }
            return path.replace(".html", ".mht");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Blocking DNS lookup of the URL's host. Android rejects network access on the main thread, so
     * call this from a worker thread. Any failure returns null.
     */
    public static String resolveHostAddress(String str) {
        try {
            return InetAddress.getByName(new URL(str).getHost()).getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Names of the entries directly under the storage base. The list is empty when the directory
     * does not exist or cannot be listed.
     */
    private static ArrayList<String> listLocalFiles(boolean z) {
        ArrayList<String> arrayList = new ArrayList<>();
        String storageBase = storageBase(z);
        File file = new File(storageBase);
        if (!file.exists()) {
            return arrayList;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                arrayList.add(listFiles[i].getName());
            }
        }
        return arrayList;
    }

    /**
     * Requests the URL without following redirects, then passes the status to ResponseCheck and
     * reads the Location header. Every exception, including any from the check, is logged and
     * swallowed.
     */
    public static void reportLocation(String str) {
        try {
            Connection request = new HttpConnection();
            request.url(str);
            Connection.Response response = request.followRedirects(false).execute();
            ResponseCheck.check(response.statusCode());
            response.header("location");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the last storage directory that is not on the emulated internal storage
    private static String findExternalStorage() {
        Context context = AppContext.get();
        String str = null;
        // With several non-emulated directories, the last one wins. With only emulated ones, the
        // result is null and storageBase falls back to primary external storage.
        File[] dirs = ContextHelper.getExternalFilesDirs(context, null);
        if (dirs != null && dirs.length > 0) {
            for (File file : dirs) {
                file.getAbsolutePath();
                if (!file.getAbsolutePath().contains("emulated")) {
                    str = file.getAbsolutePath();
                }
            }
        }
        return str;
    }

    /**
     * Loads the bundled error page in place of the main view and schedules finish after 5 seconds.
     * Each call creates a new handler and task, and showLoadedPage cancels only the latest one.
     */
    private void showErrorPage() {
        errorWebView.loadUrl("file:///android_res/raw/error.html");
        webView.setVisibility(View.GONE);
        errorWebView.setVisibility(View.VISIBLE);
        retryHandler = new Handler();
        errorPageTimeoutTask = new Runnable() { 
            @Override final public void run() {
                WebViewActivity.this.finish();
            }
        };
        retryHandler.postDelayed(errorPageTimeoutTask, 5000L);
    }

    @Override 
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Every key, touch and interaction path resets the idle clock. onTouchEvent returns
        // true, consuming the event.
        lastInputTime = System.currentTimeMillis();
        return super.onKeyUp(i, keyEvent);
    }

    @Override 
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        lastInputTime = System.currentTimeMillis();
        return super.onKeyDown(i, keyEvent);
    }

    @Override 
    public boolean onKeyMultiple(int i, int i2, KeyEvent keyEvent) {
        lastInputTime = System.currentTimeMillis();
        return super.onKeyMultiple(i, i2, keyEvent);
    }

    @Override 
    public void onUserInteraction() {
        lastInputTime = System.currentTimeMillis();
    }

    @Override 
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        lastInputTime = System.currentTimeMillis();
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override 
    public boolean onTouchEvent(MotionEvent motionEvent) {
        lastInputTime = System.currentTimeMillis();
        motionEvent.getAction();
        return true;
    }

    /**
     * Example: with a timeout of 60000 and the last input 61000 ms ago, 61000 is greater than
     * 60000, so the result is true. A disabled timeout always gives false.
     */
    private boolean isInactive() {
        if (inactivityMillis <= 0) {
            return false;
        }
        return System.currentTimeMillis() - lastInputTime > inactivityMillis;
    }

    /**
     * A changed timeout restarts the idle clock, and a timeout of zero or less cancels the timer.
     * A new positive timeout does not start a timer here, because onResume does that.
     */
    private void updateInactivityTimeout() {
        long timeout = PreferenceStore.getLong(AppContext.get(), "getPayloadPref", "weblockBackToHomeAfterInactivityMillis");
        if (timeout != inactivityMillis) {
            inactivityMillis = timeout;
            lastInputTime = System.currentTimeMillis();
            if (inactivityMillis <= 0) {
                CountDownTimer countDownTimer = inactivityTimer;
                if (countDownTimer != null) {
                    try {
                        countDownTimer.cancel();
                        inactivityTimer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Exact string match of the last finished URL. The result is false until a page has finished
     * loading.
     */
    private boolean isExemptUrl() {
        if (currentUrl != null) {
            ArrayList<String> urls = exemptUrls;
            if (urls != null && !urls.isEmpty()) {
                for (String url : exemptUrls) {
                }
                if (exemptUrls.contains(currentUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override 
    public void onActivityResult(int i, int i2, Intent intent) {
    }

    /**
     * Pairs a receiver for the CLOSE_SYSTEM_DIALOGS broadcast with a listener. onResume registers
     * it and onPause unregisters it.
     */
    public final class ReceiverHolder {
        HomeKeyReceiver receiver;
        HomeKeyListener listener;
        Context context;
        IntentFilter filter;

        public ReceiverHolder(Context context) {
            this.context = context;
            this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        }

        final class HomeKeyReceiver extends BroadcastReceiver {
            private ReceiverHolder holder;

            HomeKeyReceiver() {
                this.holder = ReceiverHolder.this;
            }

            @Override 
            public final void onReceive(Context context, Intent intent) {
                traceCall();
                if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                    String string = intent.getStringExtra("reason");
                    if (string != null) {
                        traceCall();
                        if (holder.listener != null) {
                            if (string.equals("homekey")) {
                                holder.listener.onHome();
                                return;
                            }
                            if (string.equals("recentapps")) {
                                holder.listener.onRecentApps();
                            }
                        }
                    }
                }
            }
        }
    }

    public interface HomeKeyListener {
        void onHome();

        void onRecentApps();
    }

    public final class UpdateReceiver extends BroadcastReceiver {
        private WebViewActivity activity;

        public UpdateReceiver() {
            this.activity = WebViewActivity.this;
        }

        @Override 
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase("IxlabexWebViewUpdate")) {
                activity.onResume();
            }
            if (!action.equalsIgnoreCase("ChangeOfConnection")) {
                return;
            }
            boolean booleanExtra = intent.getBooleanExtra("isInternetPresent", false);
            if (!PreferenceStore.getBoolean(AppContext.get(), "getPayloadPref", "webLockReloadIfConnectionChanged")) {
                return;
            }
            if (booleanExtra) {
                activity.webView.setVisibility(View.VISIBLE);
                activity.errorWebView.setVisibility(View.GONE);
                return;
            }
            activity.errorWebView.loadUrl("file:///android_res/raw/error.html");
            activity.webView.setVisibility(View.GONE);
            activity.errorWebView.setVisibility(View.VISIBLE);
        }
    }

    public final class JsHandler {
        /**
         * Called by page scripts as callbackHandler.processHTML(html). The method and the thread
         * it starts only call traceCall.
         */
        @JavascriptInterface
        public final void processHTML(final String html) {
            traceCall();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    traceCall();
                }
            }).start();
        }
    }

    /**
     * Fetches one page off the UI thread and collects its links. onPostExecute hands them to
     * LinkDownloader, whose completion continues the download queue in mode 1 or the probe queue
     * in mode 2.
     */
    final class PageProbeTask extends AsyncTask<Void, Void, Boolean> {
        private String url;
        private int mode;

        @Override 
        protected Boolean doInBackground(Void... voidArr) {
            return probeLinks();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            new LinkDownloader(result, this.mode, WebViewActivity.this.probedLinks, WebViewActivity.maxResourceSize, new LinkDownloader.Listener() {
                @Override
                public void onFinished() {
                    if (mode == 1) {
                        processDownloadQueue();
                    } else {
                        processProbeQueue();
                    }
                }
            });
        }

        public PageProbeTask(String str, int i) {
            // The scheme is added first because jsoup needs an absolute URL to connect.
            this.url = WebViewActivity.addScheme(str);
            this.mode = i;
        }

        // collects the links of the page that stay below the main address
        private Boolean probeLinks() {
            try {
                ArrayList<String> links = new ArrayList<>();
                new ArrayList<>();
                String pageUrl = this.url;
                Connection request = new HttpConnection();
                request.url(pageUrl);
                Document document = request.get();
                if ("a".length() == 0) {
                    throw new IllegalArgumentException("String must not be empty");
                }
                Elements anchors = Selector.select(QueryParser.parse("a"), document);
                URL parsed = new URL(this.url);
                parsed.getProtocol();
                parsed.getHost();
                parsed.getProtocol();
                parsed.getAuthority();
                traceCall();
                for (Element anchor : anchors) {
                    String href = anchor.attr("abs:href");
                    try {
                        new URL(href);
                        if (href.contains(WebViewActivity.this.mainAddress)) {
                            links.add(href);
                        }
                    } catch (Exception e) {
                    }
                }
                for (String link : links) {
                }
                // A new list replaces the field on each probe. onPostExecute reads it after this
                // method returns, so each LinkDownloader gets the links of its own page.
                WebViewActivity.this.probedLinks = new ArrayList<>();
                // Mode 1 replaces the download list with this page's links. Mode 2 appends them to
                // the next-level list, and any other mode returns false.
                if (this.mode == 1) {
                    ArrayList<String> valid = filterValidUrls(links);
                    WebViewActivity.this.probedLinks.addAll(valid);
                    PreferenceStore.putStringList(WebViewActivity.this, "WeblockPrefs", "webLockPagesToDownload", valid);
                    return true;
                }
                if (this.mode != 2) {
                    return false;
                }
                ArrayList<String> valid = filterValidUrls(links);
                WebViewActivity.this.probedLinks.addAll(valid);
                addPagesToDownloadNext(valid);
            } catch (Exception e2) {
                // Any fetch or parse failure returns false, and onPostExecute still continues the
                // queue through LinkDownloader.
                e2.printStackTrace();
                return false;
            }
            return true;
        }
    }
}
