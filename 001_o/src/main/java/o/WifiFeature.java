package o;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Wi-Fi can be configured now: the device has a Wi-Fi manager and Wi-Fi is on. */
public class WifiFeature {

    public static boolean isAvailable() {
        WifiManager wifiManager = (WifiManager) ContextProvider.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }
}
