package app;

import android.net.wifi.WifiManager;

/**
 * Property reporting whether Wi-Fi is currently enabled.
 */
public final class WifiActiveProperty extends Property {

    public WifiActiveProperty() {
        // Reads the Wi-Fi state once, at construction; later toggles don't change this value.
        super("isWifiActive", new PropertyValue(((WifiManager) ContextProvider.getContext().getApplicationContext().getSystemService("wifi")).isWifiEnabled()));
    }
}
