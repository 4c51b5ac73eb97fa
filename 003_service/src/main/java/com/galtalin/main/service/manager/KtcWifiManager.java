/*
 * Keeps one list of Wi-Fi entries (KtcWifiBean) built from saved configurations and the latest
 * scan results, and updates it as system Wi-Fi broadcasts arrive. WifiBroadcast turns each
 * broadcast into a message for WorkHandler, which runs on the worker looper and rebuilds the list
 * or attaches connection state under mLock. WorkHandler then posts to MainHandler, which calls the
 * KtcWifiChangeListener on the looper of the thread that built the manager. Scanner asks the
 * system for a scan every 10 s. startWorking must run before any update is applied, and
 * stopWorking unregisters the receiver and drops every queued message.
 */
package com.galtalin.main.service.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class KtcWifiManager {
    private static final String TAG = "KtcWifiManager";
    /**
     * Shared between the worker looper and callers, guarded by mLock; getWifiList hands out this
     * same instance, so later rebuilds change what callers already hold.
     */
    private ArrayList<KtcWifiBean> wifiList = new ArrayList<>();
    private WifiManager mWifiManager;
    private ConnectivityManager mConnectivityManager;
    private KtcWifiChangeListener mKtcWifiChangeListener;
    private Context mContext;
    private MainHandler mMainHandler;
    private WorkHandler mWorkHandler;
    private WifiBroadcast mBroadcast;
    private Scanner mScanner;
    /**
     * WorkHandler ignores every message while this is false, so broadcasts queued before
     * startWorking or after stopWorking have no effect.
     */
    private boolean mRegistered;
    /**
     * Set by stopWorking and cleared only by a scan-results broadcast; while it is true, list
     * rebuilds are skipped, so a restart waits for a fresh scan before replacing the list.
     */
    private boolean mStaleScanResults;
    private Object mLock = new Object();
    private KtcWifiManager mKtcWifiManager;
    /**
     * Written by getConnectedNetworkInfo and read only for logging.
     */
    private String connectSsid = "";
    /**
     * Used both as the delay between scans and as the window in which repeated empty scans still
     * count as "no results".
     */
    private static final int WIFI_RESCAN_INTERVAL_MS = 10000;
    /**
     * Time of the last empty scan, or -1 when the last scan had entries or none has been seen.
     */
    private long protime = -1;
    private long curtime = -1;

    // Treats an empty scan as "no results" unless the previous empty scan is at least 10 s old
    private boolean isNoResults(List<ScanResult> results) {
        // Worked example: empty scan at t=0 gives true; another at t=4 s gives true because 4000 <
        // 10000; another at t=20 s gives false and moves protime to 20 s; a non-empty scan resets
        // both times to -1. A null list returns false and leaves the times unchanged.
        boolean ret = false;
        if (results != null) {
            if (results.size() == 0) {
                if (protime == -1) {
                    protime = System.currentTimeMillis();
                    ret = true;
                } else {//10 秒清除一次
                    curtime = System.currentTimeMillis();
                    ret = (curtime - protime) < WIFI_RESCAN_INTERVAL_MS;
                    protime = curtime;
                }
            } else  {
                protime = -1;
                curtime = protime;
                ret = false;
            }
        }
        Log.i(TAG,"isNoResults results curtime == "+ curtime + " protime == " + protime);
        return ret;
    }

    public KtcWifiManager(Context context, Looper workingLooper,
                          KtcWifiChangeListener listener) {
        mContext = context;
        mWifiManager = (WifiManager) mContext
                .getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mKtcWifiChangeListener = listener;

        // Callbacks reach the listener on the constructing thread's looper, or on the main looper
        // if that thread has none; without a working looper the worker handler shares the same
        // one.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        mMainHandler = new MainHandler(myLooper);
        mWorkHandler = new WorkHandler((workingLooper == null) ? myLooper
                : workingLooper);
    }

    public ArrayList<KtcWifiBean> getWifiList() {
        synchronized (mLock) {
            // Called for its side effect of refreshing connectSsid.
            NetworkInfo networkInfo = getConnectedNetworkInfo();
            // sort
            Log.i(TAG,"getWifiList 12345 wifiList.size() == " + wifiList.size() + "  connectSsid == " + connectSsid);
            // Moves only the first entry whose status is not -1 to index 0 and keeps the rest in
            // order; the break is needed because removing and reinserting shifts the indices.
            for (int iii = 0; iii < wifiList.size(); iii++) {
                int state = wifiList.get(iii).getWifiStatus();
                if (state == -1) {
                    continue;
                }
                KtcWifiBean mBean = wifiList.remove(iii);
                Log.i(TAG,"shichen_wifi getWifiList 12345 111 isConnected == " + mBean.ssid + "  iii == " + iii);
                if(mBean.mNetworkInfo.isConnected()){
                    Log.i(TAG,"shichen_wifi getWifiList 12345 connectSsid111 isConnected == " + mBean.ssid + " iii == " + iii);
                }
                wifiList.add(0, mBean);
                break;
            }
            return this.wifiList;
        }
    }

    /**
     * Returns the Wi-Fi NetworkInfo only while it is connected, and records the current SSID
     * without quotes in connectSsid; otherwise returns null.
     */
    private NetworkInfo getConnectedNetworkInfo() {
        ConnectivityManager connMan = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        NetworkInfo info = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
                String wifiInfoSsid = KtcWifiBean.removeDoubleQuotes(mWifiInfo.getSSID());
                connectSsid = wifiInfoSsid;
                return info;
            }
        }
        return null;
    }

    private void initBroadcast() {
        mBroadcast = new WifiBroadcast();

        IntentFilter inFilter = new IntentFilter();
        inFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        inFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        inFilter.addAction(WifiManager.CONFIGURED_NETWORKS_CHANGED_ACTION);
        inFilter.addAction(WifiManager.LINK_CONFIGURATION_CHANGED_ACTION);
        inFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        inFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);

        // Registered without a handler, so onReceive runs on the main thread and only posts
        // messages to the handlers.
        mContext.registerReceiver(mBroadcast, inFilter);
    }

    public void startWorking() {
        synchronized (mLock) {
            // The flag stops a second receiver from being registered when startWorking is called
            // again.
            if (!mRegistered) {
                initBroadcast();
                mRegistered = true;
            }
            resumeScan();
        }
    }

    public void stopWorking() {
        Log.i(TAG,"KtcWifiManager12345 stopWorking");
        synchronized (mLock) {
            if (mBroadcast != null) {
                // Unregistering first stops new broadcasts, so the message queues cleared below
                // stay empty.
                mContext.unregisterReceiver(mBroadcast);
                mBroadcast = null;
            }

            pauseScan();
            // Marks the current scan results as stale, so the next start does not rebuild from
            // them before a new scan-results broadcast arrives.
            mStaleScanResults = true;

            mRegistered = false;

            mWorkHandler.removePendingMessages();
            mMainHandler.removePendingMessages();
        }
    }

    public void resumeScan() {
        // A new Scanner takes the looper of the calling thread, which is the worker looper when
        // WorkHandler calls this; resume adds no second scan if one is already queued.
        if (mScanner == null) {
            mScanner = new Scanner();
        }
        mScanner.resume();
    }

    public void pauseScan() {
        if (mScanner != null) {
            mScanner.pause();
            // Dropping the instance means the next resume builds a fresh Scanner with its retry
            // count at zero.
            mScanner = null;
        }
    }

    public void forceScan() {
        if (mScanner == null) {
            mScanner = new Scanner();
        }
        // Drops any pending delayed scan and scans at once, which restarts the 10 s cycle from
        // now.
        mScanner.forceScan();
    }

    /**
     * All three callbacks arrive through MainHandler; onStatusChange gets the WifiManager state
     * value from the broadcast.
     */
    public interface KtcWifiChangeListener {
        void onStatusChange(int nStatus);

        void onWifiBeanChanged();

        void onConnectChanged();
    }

    private void updateWifiListByLock() {
        synchronized (mLock) {
            updateWifiList();
        }
    }

    /**
     * Runs only inside updateWifiListByLock, so it holds mLock. Saved configurations are matched
     * first, then scan results are folded in by SSID. Several results with one SSID, such as two
     * access points, merge into a single entry. Matched cached beans are removed from cachedlist,
     * so each one is reused at most once.
     */
    private void updateWifiList() {
        ArrayList<KtcWifiBean> cachedlist = new ArrayList<KtcWifiBean>(
                this.wifiList);
        ArrayList<KtcWifiBean> mList = new ArrayList<KtcWifiBean>();

        List<WifiConfiguration> configs = mWifiManager
                .getConfiguredNetworks();
        List<ScanResult> results = mWifiManager.getScanResults();

        Log.i(TAG,"000 configs.size == " + (configs != null ? configs.size() : 0));
        // clear
        for (KtcWifiBean d : cachedlist) {
            // Cached beans lose their config data here and get it back only through loadConfig for
            // a configuration that is still returned.
            d.clearConfig();
        }

        // update list by configs
        if (configs != null) {
            for (WifiConfiguration mConfig : configs) {
                // A null bean means the saved network is neither cached nor in range, so it is
                // left out of the list.
                KtcWifiBean bean = getCachedOrCreate(mConfig, cachedlist, results);
                if (bean != null) {
                    mList.add(bean);
                }
            }
        }

        // update list by results
        boolean isNoResults = false;
        if(results != null){
            Log.i(TAG,"333 results.size == "+ results.size());
          isNoResults = isNoResults(results);
            for (ScanResult mResult : results) {
                // checking result content
                if (mResult.SSID == null || mResult.SSID.isEmpty()) {
                    continue;
                }

                boolean found = false;
                for (KtcWifiBean oldBean : mList) {
                    if (mResult.SSID.equals(oldBean.ssid)) {
                        // old bean!
                        oldBean.loadResult(mResult);
                        found = true;
                        break;
                    }
                }

                // new bean
                if (!found) {
                    KtcWifiBean newBean = getCachedOrCreate(mResult, cachedlist);
                    mList.add(newBean);
                }
            }
        }


        // sort
        sortByLevel(mList);
        // With an empty scan, mList holds only saved networks that were cached or, with an empty
        // cache, every saved network. Replacing the list would drop all other entries, so the new
        // beans are merged into the old list instead.
        if(isNoResults) {
            changeWifiListByNoResults(mList);
        }else{
            this.wifiList.clear();
            this.wifiList.addAll(mList);
        }
        // The listener is notified after every rebuild, even when nothing changed.
        mMainHandler.obtainMessage(MainHandler.MSG_WIFIBEAN_CHANGED)
                .sendToTarget();
    }

    /**
     * Each new bean replaces old entries with the same SSID, or is appended if there are none; old
     * entries with no match stay. An empty mList leaves the list and its order untouched.
     */
    private void changeWifiListByNoResults(List<KtcWifiBean> mList){
        if(mList.size() == 0){
            return;
        }
        for(int i = 0; i < mList.size(); i++){
            boolean ishaved = false;
            KtcWifiBean newBean = mList.get(i);
            for(int j = 0; j < wifiList.size(); j++){
                KtcWifiBean oldBean = wifiList.get(j);
                if(oldBean.ssid.equals(newBean.ssid)){
                    ishaved = true;
                    wifiList.remove(j);
                    wifiList.add(newBean);
                }
            }
            if(!ishaved){
                wifiList.add(newBean);
            }
        }
        sortByLevel(wifiList);
    }

    /**
     * Three cases. With no results and an empty cache, every config becomes a new bean. Otherwise
     * a cached bean holding the config is reused. Failing that, a scan result with the same SSID
     * creates one; if none matches, null is returned.
     */
    private KtcWifiBean getCachedOrCreate(WifiConfiguration config,
                                     List<KtcWifiBean> list, List<ScanResult> results) {
        KtcWifiBean bean;
        if(results.size() == 0 && list.size() == 0) {
            bean = new KtcWifiBean();
            bean.loadConfig(config);
            Log.i(TAG,"getCachedOrCreate 333 mBean.ssid == "+ bean.ssid);
            return bean;
        }
        for (KtcWifiBean b : list) {
            if (b.containConfig(config)) {
                // Removing during the for-each is allowed only because the method returns right
                // after.
                list.remove(b);
                b.loadConfig(config);
                Log.i(TAG,"getCachedOrCreate 111 bean.ssid == "+ b.ssid + " config == " + config.SSID);
                return b;
            }
        }

        // Otherwise a saved network that is not in the cache becomes a bean only if a scan result
        // carries the config's SSID without its surrounding quotes.
        for (ScanResult b : results) {
            if (b.SSID.equals(KtcWifiBean.removeDoubleQuotes(config.SSID))) {
                bean = new KtcWifiBean();
                bean.loadConfig(config);
                Log.i(TAG,"getCachedOrCreate 222 mBean.ssid == "+ bean.ssid);
                return bean;
            }
        }

        return null;
    }

    /**
     * Never returns null: a cached bean holding the result is reused, otherwise a new one is built
     * from the result.
     */
    private KtcWifiBean getCachedOrCreate(ScanResult result,
                                     List<KtcWifiBean> list) {
        KtcWifiBean mBean;
        for (KtcWifiBean bean : list) {
            if (bean.containResult(result)) {
                list.remove(bean);
                bean.loadResult(result);
                mBean = bean;
                Log.i(TAG,"getCachedOrCreate 444 mBean.ssid == "+ mBean.ssid + " bean.isSaved() == " + mBean.isSaved());
                return mBean;
            }
        }
        mBean = new KtcWifiBean();
        mBean.loadResult(result);
        Log.i(TAG,"getCachedOrCreate 555 mBean.ssid == "+ mBean.ssid);
        return mBean;
    }

    private void sortByLevel(List<KtcWifiBean> ssidList) {
        Collections.sort(ssidList, new Comparator<KtcWifiBean>() {

            @Override
            public int compare(KtcWifiBean lBean,
                               KtcWifiBean rBean) {
                // Sorts by strength, highest first: with lBean 1 and rBean 3 the result is 2, so
                // lBean goes after rBean.
                return rBean.strength
                        - lBean.strength;
            }
        });
    }

    private void updateWifiState(int state) {
        Log.i(TAG,"WifiBroadcast updateWifiState mode == "+ state);
        // The state travels in arg1 so that the scanner is paused or resumed on the worker looper.
        mWorkHandler.obtainMessage(WorkHandler.MSG_UPDATE_STATUS, state, 0)
                .sendToTarget();
    }

    /**
     * Called when the connection state of wifi has changed and isConnected
     * should be called to get the updated state.
     *
     * @param networkInfo the information of the network.
     */
    private void updateNetworkInfo(NetworkInfo networkInfo) {
        // With Wi-Fi off, scanning is paused and nothing else in this method runs.
        if (!mWifiManager.isWifiEnabled()) {
            mMainHandler.obtainMessage(MainHandler.MSG_PAUSE_SCANNING)
                    .sendToTarget();
        }else {

        /*
         * Pause scanning while an IP address is being obtained,
         * resume it otherwise.
         */
        if (networkInfo != null
                && (networkInfo.getDetailedState() == NetworkInfo.DetailedState.OBTAINING_IPADDR)) {
            mMainHandler
                    .sendEmptyMessage(MainHandler.MSG_PAUSE_SCANNING);
        } else {
            mMainHandler
                    .sendEmptyMessage(MainHandler.MSG_RESUME_SCANNING);
        }

        // to get old stored connection config
        WifiConfiguration config = null;
        // config stays null when the current network id matches no saved configuration.
        WifiInfo mLastInfo = mWifiManager.getConnectionInfo();
        if (mLastInfo != null) {
            config = getWifiConfigurationForNetworkId(mLastInfo
                    .getNetworkId());
        }

        boolean isUpdate = false;

        synchronized (mLock) {
            if (wifiList.size() == 0) {
                Log.e(TAG, "updateNetworkInfo error size == "
                        + wifiList.size());
            }

            // Beans that hold the current configuration get the new NetworkInfo; all others lose
            // any they had. isUpdate turns true for every matching bean, even when its state did
            // not change.
            for (int i = 0; i < wifiList.size(); i++) {
                KtcWifiBean bean = wifiList.get(i);
                // find mBean by network info
                if (mLastInfo != null
                        && bean.containConfig(config)) {
                    // NetworkInfo not nul: old bean!
                    bean.loadConfig(config);
                    bean.mNetworkInfo = networkInfo;
                    isUpdate = true;
                    Log.i(TAG,"updateNetworkInfo 111 bean ==" +
                            bean.ssid + " bean.state == " + bean.getWifiStatus() +
                            " connected ==" + networkInfo.isConnected());
                } else {
                    // NetworkInfo is null: clear!

                    if (bean.mNetworkInfo != null) {
                        isUpdate = true;
                        bean.mNetworkInfo = null;
                        Log.i(TAG,"updateNetworkInfo 222 bean == "+ bean.ssid);
                    }
                }

                // get connection!
                if (bean.networkId == mLastInfo.getNetworkId() || bean.ssid.equals(KtcWifiBean.removeDoubleQuotes(mLastInfo.getSSID()))) {
                    if(config != null){
                        Log.i(TAG,"updateNetworkInfo 333 bean ==" +
                                bean.ssid + " bean.state == " + bean.getWifiStatus() +
                                " connected ==" + networkInfo.isConnected());
                    }else{
                        Log.i(TAG,"updateNetworkInfo 444");
                    }
                } else {
                    if (config != null && bean.containConfig(config)) {
                        Log.i(TAG,"updateNetworkInfo 555 bean == "+ bean.ssid);
                    } else if (bean.mNetworkInfo != null) {
                        Log.i(TAG,"updateNetworkInfo 666 bean == "+ bean.ssid);
                    }
                }
            }

            // The listener is told only when at least one bean gained or lost network info.
            if (isUpdate) {
                mMainHandler.obtainMessage(MainHandler.MSG_WIFIBEAN_CHANGED)
                        .sendToTarget();
            }
        }
    }

    }

    /**
     * Linear search of the saved configurations; returns null when none has this id or the list is
     * null.
     */
    private WifiConfiguration getWifiConfigurationForNetworkId(int networkId) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration configuration : configs) {
                if (networkId == configuration.networkId) {
                    return configuration;
                }
            }
        }
        return null;
    }

    /**
     * Runs on the worker looper, so list rebuilds and network-info updates happen in the order
     * their messages arrive.
     */
    class WorkHandler extends Handler {
        static final int MSG_UPDATE_STATUS = 0;
        static final int MSG_UPDATE_NETWORK_INFO = 1;
        static final int MSG_UPDATE_WIFIBEAN = 2;
        static final int MSG_RESUME = 3;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (!mRegistered) {
                return;
            }

            switch (msg.what) {
                // Events run on worker thread.
                case MSG_UPDATE_STATUS: {
                    // Only the enabled state resumes scanning; enabling, disabling, disabled and
                    // unknown all pause it.
                    if(msg.arg1 == WifiManager.WIFI_STATE_ENABLED){
                        resumeScan();
                    }else{
                        pauseScan();
                    }
                    Log.i(TAG,"WifiBroadcast WorkHandler handleMessage msg.arg1 == "+msg.arg1);
                    mMainHandler
                            .obtainMessage(MainHandler.MSG_STATUS_CHANGED,
                                    msg.arg1, 0).sendToTarget();
                    break;
                }

                case MSG_UPDATE_NETWORK_INFO:
                    updateNetworkInfo((NetworkInfo) msg.obj);
                    break;

                case MSG_UPDATE_WIFIBEAN:
                    if (!mStaleScanResults) {
                        updateWifiListByLock();
                    }
                    break;

                case MSG_RESUME: {
                    resumeScan();
                    break;
                }

            }
        }

        private void removePendingMessages() {
            removeMessages(MSG_UPDATE_STATUS);
            removeMessages(MSG_UPDATE_NETWORK_INFO);
            removeMessages(MSG_UPDATE_WIFIBEAN);
            removeMessages(MSG_RESUME);
        }
    }

    /**
     * Runs on the looper chosen in the constructor; without a listener, every message is dropped,
     * including the scan pause and resume requests.
     */
    class MainHandler extends Handler {

        private static final int MSG_WIFIBEAN_CHANGED = 0;
        private static final int MSG_CONNECT_CHANGED = 1;
        private static final int MSG_STATUS_CHANGED = 2;
        private static final int MSG_RESUME_SCANNING = 3;
        private static final int MSG_PAUSE_SCANNING = 4;

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mKtcWifiChangeListener == null) {
                Log.e(TAG, "WifiHandler handleMessage mKtcWifiChangeListener is null!");
                return;
            }
            switch (msg.what) {
                case MSG_CONNECT_CHANGED:
                    mKtcWifiChangeListener.onConnectChanged();
                    break;

                case MSG_WIFIBEAN_CHANGED:
                    mKtcWifiChangeListener.onWifiBeanChanged();
                    break;

                case MSG_STATUS_CHANGED:
                    Log.i(TAG,"WifiBroadcast MainHandler handleMessage msg.arg1 == "+msg.arg1);
                    mKtcWifiChangeListener.onStatusChange(msg.arg1);
                    break;

                case MSG_RESUME_SCANNING: {
                    // Reading the field once keeps a concurrent pauseScan that sets it to null
                    // from breaking the check and the call.
                    Scanner scanner = mScanner;
                    if (scanner != null) {
                        scanner.resume();
                    }
                    break;
                }

                case MSG_PAUSE_SCANNING: {
                    Scanner scanner = mScanner;
                    if (scanner != null) {
                        scanner.pause();
                    }
                    break;
                }

            }
        }

        private void removePendingMessages() {
            removeMessages(MSG_WIFIBEAN_CHANGED);
            removeMessages(MSG_CONNECT_CHANGED);
            removeMessages(MSG_STATUS_CHANGED);
            removeMessages(MSG_RESUME_SCANNING);
            removeMessages(MSG_PAUSE_SCANNING);
        }
    }


    class WifiBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

           Log.i(TAG,"KtcWifiManager123 updateNetworkInfo onReceive action == " + action + " this == " + KtcWifiManager.this);

            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                // The flag is cleared before MSG_UPDATE_WIFIBEAN is queued below, so the rebuild
                // that this scan triggers is applied.
                mStaleScanResults = false;
            }

            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                int status = intent.getIntExtra(WifiManager.EXTRA_NEW_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN);
                updateWifiState(status);
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)
                    || WifiManager.CONFIGURED_NETWORKS_CHANGED_ACTION
                    .equals(action)
                    || WifiManager.LINK_CONFIGURATION_CHANGED_ACTION
                    .equals(action)) {
                mWorkHandler.sendEmptyMessage(WorkHandler.MSG_UPDATE_WIFIBEAN);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION
                    .equals(action)) {
                NetworkInfo info = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Both messages go to the same looper, so the list is rebuilt before the new
                // network info is attached to it.
                mWorkHandler.sendEmptyMessage(WorkHandler.MSG_UPDATE_WIFIBEAN);
                mWorkHandler
                        .obtainMessage(WorkHandler.MSG_UPDATE_NETWORK_INFO, info)
                        .sendToTarget();
                mMainHandler.sendEmptyMessage(MainHandler.MSG_CONNECT_CHANGED);
            } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
                // A signal change only refreshes the connection info of the current network; it
                // does not rebuild the list.
                NetworkInfo info = mConnectivityManager.getNetworkInfo(mWifiManager.getCurrentNetwork());
                mWorkHandler
                        .obtainMessage(WorkHandler.MSG_UPDATE_NETWORK_INFO, info)
                        .sendToTarget();
            }

        }

    }

    /**
     * Keeps one pending MSG_SCAN at most in normal use: each handled scan queues the next one 10 s
     * later.
     */
    class Scanner extends Handler {

        private int mRetry = 0;
        static final int MSG_SCAN = 0;

        void resume() {
            if (!hasMessages(MSG_SCAN)) {
                sendEmptyMessage(MSG_SCAN);
            }
        }

        void forceScan() {
            removeMessages(MSG_SCAN);
            sendEmptyMessage(MSG_SCAN);
        }

        void pause() {
            mRetry = 0;
            removeMessages(MSG_SCAN);
        }

        boolean isScanning() {
            return hasMessages(MSG_SCAN);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_SCAN) {
                // A successful start resets the failure count. Example: two failures in a row
                // still reschedule, but the third clears the count and ends the cycle until resume
                // or forceScan runs again.
                if (mWifiManager.startScan()) {
                    mRetry = 0;
                } else if (++mRetry >= 3) {
                    // give up after three failed scans
                    mRetry = 0;
                    if (mContext != null) {
                        return;
                    }
                    return;
                }
                sendEmptyMessageDelayed(MSG_SCAN, WIFI_RESCAN_INTERVAL_MS);
            }
        }
    }

}
