package o;

import android.content.Context;

import core.ForceWifiWhitelistingPolicy;

/** The connection checks kept as statics in {@link ForceWifiWhitelistingPolicy}. */
public final class ConnectionState {

    public static boolean isWifiConnected(Context context) {
        return ForceWifiWhitelistingPolicy.isWifiConnected(context);
    }

    public static boolean isEthernetConnected(Context context) {
        return ForceWifiWhitelistingPolicy.isEthernetConnected(context);
    }

    public static boolean isMobileConnected(Context context) {
        return ForceWifiWhitelistingPolicy.isCellularConnected(context);
    }
}
