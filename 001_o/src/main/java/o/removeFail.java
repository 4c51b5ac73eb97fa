/*
 * Supplies the BSSID of the current Wi-Fi connection under "wifiBSSID". The value is taken from
 * the application context's WifiManager when an instance is built.
 */
package o;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class removeFail extends startNFC {
    public removeFail() {
        super("wifiBSSID", new removeIncomingSmsRestriction(wifiBSSID()));
    }

    private static String wifiBSSID() {
        final WifiManager wifiManager = (WifiManager) FirewallResponse$ErrorCode.write().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // When Wi-Fi is switched off an empty string is stored, not null.
        return wifiManager.isWifiEnabled() ? wifiManager.getConnectionInfo().getBSSID() : "";
    }
}
