/*
 * Keeps the device on Wi-Fi networks from a stored SSID whitelist. onReceive returns unless both
 * location permissions pass, and it acts only below API 23. There, when the forced-whitelist flag
 * is on, a connecting attempt to an SSID missing from the whitelist is cut off, and updated scan
 * results can switch the device to a configured whitelisted network in range.
 * reconnectToWhitelistedWifi, reached through notifyChange, may turn Wi-Fi on and then runs a scan
 * through WifiScanner. Its callback moves a connection off a non-whitelisted SSID onto the first
 * configured network whose SSID is both whitelisted and seen in the scan. All callers share one
 * static last-scan time, so no new scan starts within 10 seconds of the previous one.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import core.AgentApp;
import core.AgentStatus;
import core.PermissionHelper;
import core.PermissionUtil;
import core.PrefsHelper;
import core.WifiPolicy;
import core.WifiScanCallback;
import core.WifiScanner;

import org.json.JSONObject;

public class WiFiChangeListener extends BroadcastReceiver {
    private static final String TAG = "WiFiChangeListener";
    /**
     * Reloaded from preferences on each broadcast before it is used; a JSON object whose keys are
     * the whitelisted SSIDs, looked up with has().
     */
    private JSONObject wifiWhitelist;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A result of -1 for either fine or coarse location ends handling, so nothing is enforced
        // unless both pass.
        if (PermissionHelper.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == -1
                || PermissionHelper.checkPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == -1) {
            return;
        }
        // Stays false if the preference read throws, which turns enforcement off in both branches
        // below.
        boolean isForceWhiteListedWifi = false;
        try {
            isForceWhiteListedWifi = PrefsHelper.getBoolean(
                    context, "getPayloadPref",
                    "forcedWiFiWhitelist"
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This branch runs only below API 23 and also needs a BSSID extra besides the network
        // info.
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION) && Build.VERSION.SDK_INT < 23) {
            NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (netInfo == null || intent.getStringExtra(WifiManager.EXTRA_BSSID) == null) {
                return;
            }

            // The extra info holds the SSID in quotes; stripping them lets it match whitelist
            // keys.
            String ssidName = netInfo.getExtraInfo().replaceAll("\"", "");
            String netState = netInfo.getState().toString();

            wifiWhitelist = PrefsHelper.getJson(
                    context, "getPayloadPref",
                    "wiFiWhitelist"
            );
            // A disconnect needs all three conditions: forced mode on, the state CONNECTING, and
            // at least one whitelist entry.
            if (!isForceWhiteListedWifi || !netState.equalsIgnoreCase("CONNECTING")
                    || wifiWhitelist.length() < 1) {
                return;
            }
            // block connections to networks that are not whitelisted
            if (!wifiWhitelist.has(ssidName)) {
                WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiMgr.disconnect();
                return;
            }
        }
        // A network-state broadcast for a whitelisted SSID falls through to here and returns, as
        // does any scan result on API 23 and above.
        if (!intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) || Build.VERSION.SDK_INT >= 23) {
            return;
        }

        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiMgr.isWifiEnabled()) {
            return;
        }

        wifiWhitelist = PrefsHelper.getJson(
                context, "getPayloadPref",
                "wiFiWhitelist"
        );

        // Only scans flagged as updated are acted on; a missing extra counts as not updated.
        boolean hasNetworksChanged = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
        if (!hasNetworksChanged) {
            return;
        }

        // switch to a configured whitelisted network in range unless the current one is whitelisted
        List<ScanResult> ssidsInRange = wifiMgr.getScanResults();
        // Scan result SSIDs carry no quotes, while configured and connection SSIDs do, hence the
        // quote stripping before each comparison.
        for (ScanResult currentSsid2 : ssidsInRange) {
            if (wifiWhitelist.has(currentSsid2.SSID) && isForceWhiteListedWifi) {
                List<WifiConfiguration> clist = wifiMgr.getConfiguredNetworks();
                for (WifiConfiguration c : clist) {
                    if (currentSsid2.SSID.equals(c.SSID.replaceAll("\"", ""))) {
                        // Despite the names, oldNetworkId is the configured id of the whitelisted
                        // network in range, and newNetworkId is the network currently connected.
                        int oldNetworkId = c.networkId;
                        int newNetworkId = wifiMgr.getConnectionInfo().getNetworkId();
                        String ssid = wifiMgr.getConnectionInfo().getSSID().replaceAll("\"", "");
                        boolean isWhitelisted = wifiWhitelist.has(ssid);

                        // Switches only when that configuration has a valid id, differs from the
                        // current network by both id and SSID, and the current SSID is not
                        // whitelisted; enableNetwork with true disables the other configured
                        // networks.
                        if (oldNetworkId != -1 && oldNetworkId != newNetworkId
                                && !c.SSID.replaceAll("\"", "").equals(ssid) && !isWhitelisted) {
                            wifiMgr.disableNetwork(newNetworkId);
                            wifiMgr.enableNetwork(oldNetworkId, true);
                            wifiMgr.reconnect();
                            // The first qualifying match ends handling of the broadcast; later
                            // scan results are not checked.
                            return;
                        }
                    }
                }
            }
        }
    }

    /** A Wi-Fi payload was applied: get back onto a whitelisted network. */
    public static void notifyChange(Context context) {
        reconnectToWhitelistedWifi(context);
    }

    /**
     * Returns at once if no SSIDs are whitelisted; every failure in this method is caught and
     * logged.
     */
    public static void reconnectToWhitelistedWifi(Context context) {
        try {
            ArrayList<String> whitelist = AgentStatus.getWhitelistedSsids(context);
            if (whitelist.isEmpty()) {
                return;
            }

            final WifiManager wifiManager = (WifiManager)
                    context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // With Wi-Fi off, it is turned on only if forceWifiAutoReconnect is set and WifiPolicy
            // does not disallow Wi-Fi; otherwise nothing is scanned.
            if (!wifiManager.isWifiEnabled()) {
                if (!PrefsHelper.getBoolean(AgentApp.getContext(),
                        "IxlabexAgentPrefs", "forceWifiAutoReconnect")
                        || WifiPolicy.isWifiDisallowed(context)) {
                    return;
                }
                wifiManager.setWifiEnabled(true);
            }

            // Runs when the scan delivers SSID strings, using the whitelist and Wi-Fi manager
            // captured above.
            WifiScanCallback wifiCallback = new WifiScanCallback() {
                @Override
                public void onScanResults(ArrayList<String> scanResults) {
                    try {
                        ConnectivityManager connManager = (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        // On API 23 and above, when the agent already holds fine location, the
                        // device policy manager also records that permission as granted for the
                        // package named in the call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionUtil.checkSelfPermission(
                                    AgentApp.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED) {
                                AgentApp.getDevicePolicyManager().setPermissionGrantState(
                                        AgentApp.getAdminComponent(),
                                        "eu.ixlabex.mdmagent",
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED
                                );
                            }
                        }

                        final NetworkInfo networkInfo;
                        // Below API 23 the Wi-Fi network info is read directly; on newer releases
                        // the active network of any type is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            networkInfo = connManager.getActiveNetworkInfo();
                        } else {
                            networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        }
                        final ArrayList<String> registeredNetworks = new ArrayList<String>();
                        // Keeps whitelist order; for example, whitelist [A, B, C] with scan [C, A]
                        // yields [A, C].
                        for (String whitelistedWifi : whitelist) {
                            if (scanResults.contains(whitelistedWifi)) {
                                registeredNetworks.add(whitelistedWifi);
                            }
                        }
                        boolean noDetectedNetworks = registeredNetworks.isEmpty();
                        String activeSsid;

                        // With no connected network it only restarts the Wi-Fi connection and does
                        // not pick a network, even when whitelisted ones are in range.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            wifiManager.disconnect();
                            wifiManager.reconnect();
                            return;
                        }

                        activeSsid = wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
                        // A connection to a whitelisted SSID is left alone, and so is a
                        // non-whitelisted one when no whitelisted SSID was seen in the scan.
                        if (whitelist.contains(activeSsid)) {
                            return;
                        }

                        if (noDetectedNetworks) {
                            return;
                        }

                        // The order of the configured network list decides the choice: the first
                        // entry whose unquoted SSID is in registeredNetworks wins, not the first
                        // in whitelist order.
                        for (WifiConfiguration wifiConfig : wifiManager.getConfiguredNetworks()) {
                            if (wifiConfig.SSID == null) {
                                continue;
                            }
                            String registeredWifi = wifiConfig.SSID.replaceAll("\"", "");
                            if (registeredNetworks.contains(registeredWifi)) {
                                int networkId = wifiConfig.networkId;
                                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

                                // Disconnecting, enabling the chosen network with the others
                                // disabled, and reconnecting moves the device onto it; only one
                                // network is tried per scan.
                                wifiManager.disconnect();

                                wifiManager.enableNetwork(wifiConfig.networkId, true);

                                wifiManager.reconnect();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onScanFailed() {
                }
            };

            // The scanner is built before the throttle check, but its receiver is registered only
            // when a scan actually starts.
            WifiScanner whitelistScanner = new WifiScanner(context, wifiCallback);
            // lastScanTime is static and shared by all callers, so a second call within 10 000 ms
            // returns without scanning, even if the first scan failed.
            if (System.currentTimeMillis() - WifiScanner.lastScanTime
                    < 10000L) {
                // scan at most once every 10 seconds
                return;
            }
            // The time is stamped before startScan, so a start that fails still blocks retries for
            // 10 seconds.
            WifiScanner.lastScanTime = System.currentTimeMillis();

            WifiScanner.wifiManager =
                    (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            IntentFilter wifiScanFilter = new IntentFilter();
            wifiScanFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            // Registering for SCAN_RESULTS_AVAILABLE_ACTION is how the scanner's receiver gets the
            // results it hands to the callback.
            context.registerReceiver(whitelistScanner.receiver, wifiScanFilter);
            boolean success = WifiScanner.wifiManager.startScan();
            // A rejected scan goes to WifiScanner's failure handling instead of waiting for
            // results.
            if (!success) {
                // scan failure handling
                whitelistScanner.handleScanFailure(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
