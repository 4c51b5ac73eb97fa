package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

/**
 * Registers a NetworkStateCallback for network events on construction.
 */
public final class WifiPolicy extends ConnectivityManager.NetworkCallback {
    private NetworkStateCallback networkCallback;

    public WifiPolicy() {
        Context context = AppContext.get();
        ConnectivityManager connectivityManager = (ConnectivityManager)  context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager no callback is created, and networkCallback stays null.
        if (connectivityManager == null) {
            return;
        }
        boolean permissionGranted = (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED);
        // Registration needs API 24 and ACCESS_NETWORK_STATE. Otherwise nothing is registered and
        // networkCallback stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && permissionGranted) {
            this.networkCallback = new NetworkStateCallback();
            try {
                // This callback instance is brand new and was never registered, so there is
                // nothing to remove. Any exception from the call is ignored.
                connectivityManager.unregisterNetworkCallback(this.networkCallback);
            } catch (Exception e) {
                // Nothing to do
            }
            try {
                // Registration failures are ignored, which leaves no listener active.
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
            } catch (Exception e) {
                // Nothing to do
            }
        }
    }

    /**
     * Every override only calls the base method, so network events cause no action here.
     */
    final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
        private NetworkStateCallback() {
        }

        @Override
        public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }

        @Override
        public final void onAvailable(Network network) {
            super.onAvailable(network);
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        @Override
        public final void onLosing(Network network, int i) {
            super.onLosing(network, i);
        }

        @Override
        public final void onLost(Network network) {
            super.onLost(network);
        }

        @Override
        public final void onUnavailable() {
            super.onUnavailable();
        }
    }

    /**
     * Whether the payload pushed a list of Wi-Fi networks (the wiFiWhitelist stored by
     * WifiPayloadSender), so the device is meant to stay on Wi-Fi.
     */
    public static class Checker {

        public static boolean hasLow(Context context) {
            return PrefsHelper.getJson(context, "getPayloadPref", "wiFiWhitelist").length() > 0;
        }
    }
}
