package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One Wi-Fi scan: the caller registers {@link #receiver} for SCAN_RESULTS_AVAILABLE and starts the
 * scan on {@link #wifiManager}; the results (or the failure) go to the callback once, and the
 * receiver unregisters itself.
 */
public class WifiScanner {

    /** When the last scan was started (ms), so callers can space scans out. */
    public static long lastScanTime = 0L;
    public static WifiManager wifiManager;

    private final WifiScanCallback callback;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregister(context);
            ArrayList<String> ssids = new ArrayList<>();
            try {
                WifiManager manager = wifiManager != null ? wifiManager
                        : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                List<ScanResult> results = manager.getScanResults();
                if (results != null) {
                    for (ScanResult result : results) {
                        String ssid = result.SSID == null ? "" : result.SSID.replaceAll("\"", "");
                        if (!ssid.isEmpty() && !ssids.contains(ssid)) {
                            ssids.add(ssid);
                        }
                    }
                }
            }
            catch (SecurityException e) {
                e.printStackTrace();
                callback.onScanFailed();
                return;
            }
            callback.onScanResults(ssids);
        }
    };

    public WifiScanner(Context context, WifiScanCallback callback) {
        this.callback = callback;
    }

    /** The scan could not be started: the receiver is dropped and the callback told. */
    public void handleScanFailure(Context context) {
        unregister(context);
        callback.onScanFailed();
    }

    private void unregister(Context context) {
        try {
            context.unregisterReceiver(receiver);
        }
        catch (IllegalArgumentException e) {
            // not registered (any more)
        }
    }
}
