/*
 * A report entry under the key isWifiActive, filled from the system Wi-Fi service through the
 * shared context provider.
 */
package app;

import android.net.wifi.WifiManager;

import o.BooleanValue;
import o.ContextProvider;
import o.ReportEntry;

/**
 * Property reporting whether Wi-Fi is currently enabled.
 */
public final class WifiActiveProperty extends ReportEntry {

    public WifiActiveProperty() {
        // The state is read once at construction, so later Wi-Fi changes do not update this entry.
        super("isWifiActive", new BooleanValue(((WifiManager) ContextProvider.getContext().getApplicationContext().getSystemService("wifi")).isWifiEnabled()));
    }
}
